/*
 * Thin wrappers over the catalog and product API calls; each maps the response envelope to its
 * data payload. Only the advert call post-processes its results: it calls initSinceVariable on the
 * content of every ProductsResponse or DiscountList item in the list.
 */
package store.panda.client.repository

import rx.Observable
import store.panda.client.data.model.DiscountList
import store.panda.client.data.model.Product
import store.panda.client.data.model.ProductSummary
import store.panda.client.data.model.ProductsResponse
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.misc.ResultResponse
import store.panda.client.data.remote.misc.WrapperResponse
import store.panda.client.data.remote.params.CatalogParams
import store.panda.client.data.remote.params.CheckoutParams
import store.panda.client.form.ReviewDraft

class ProductRepository(private val pandaoApiService: PandaApi) {

    /**
     * data is force-unwrapped, so a response without data fails the stream with a
     * NullPointerException.
     */
    fun getProduct(params: CatalogParams)
        : Observable<ResultResponse> {
        return pandaoApiService
                .getAdverts(params.build())
                .map {
                    it.data!!
                }
                .doOnNext {
                    it.list.forEach {
                        when(it) {
                            is ProductsResponse -> it.content.initSinceVariable()
                            is DiscountList -> it.content.initSinceVariable()
                        }
                    }
                }
    }

    fun getProducts(params: CatalogParams)
                : Observable<WrapperResponse> {
        return pandaoApiService.getProducts(params.build()).map { it.data }
    }

    /**
     * Reads from the bonus products endpoint.
     */
    fun getProductPage(params: CatalogParams)
                : Observable<WrapperResponse> {
        return pandaoApiService.getBonusProducts(params.build()).map { it.data }
    }


    /**
     * Builds CheckoutParams from the draft's title, body and recommended flag and sends them with
     * the product id. Only the product field of the response is returned.
     */
    fun getProduct(productParams: ReviewDraft): Observable<Product> {
        return pandaoApiService.getProduct(
                productParams.productId,
                CheckoutParams(
                        productParams.title,
                        productParams.body,
                        productParams.recommended
                ).build()).map { it.data!!.product }
    }

    fun getSimilarProducts(productId: String, shopId: String?, limit: Int): Observable<List<ProductSummary>> {
        return pandaoApiService.getSimilarProducts(productId, shopId, limit).map { it.data!!.list }
    }
}
