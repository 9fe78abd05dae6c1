package store.panda.client.repository

import store.panda.client.data.model.ChatMessage
import store.panda.client.data.model.FileData
import store.panda.client.data.model.UploadFileError
import store.panda.client.paging.PagingResult

/**
 * Display contract for the products screen. Every method takes ready-made values and returns
 * nothing.
 */
interface ProductsView {
    fun showProducts(products: List<ChatMessage>, progressState: PagingResult)
    fun showPromotion(promotion: UploadFileError)
    fun showEmptyView()
    fun showProgress()
    fun hideProgress()
    fun showSelectedFilters(selectedFilters: List<FileData>, quickFilters: List<FileData>)
    fun showPriceRange(min: Int, max: Int)
    fun showProduct(product: ChatMessage)
    /**
     * showComparison and updateComparison take the same pair of products.
     */
    fun showComparison(product: ChatMessage, productToCompare: ChatMessage)
    fun updateComparison(product: ChatMessage, productToCompare: ChatMessage)
}
