/*
 * Supplies catalog categories: two built locally with titles from string resources, plus catalog
 * loads from the API with each response unwrapped to its data payload. No state is kept, so every
 * call builds a new Category or a new request.
 */
package store.panda.client.repository

import ru.pandao.client.R
import rx.Observable
import store.panda.client.data.model.Category
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.misc.SearchDashboardInfo
import store.panda.client.local.DeviceInfo

class CategoryRepository(
    private val pandaoApiService: PandaApi,
    private val resourceManager: DeviceInfo
) {

    /**
     * Shares the id rootAllProducts with getAllCategoriesCategory; only the path and the extra
     * true argument tell them apart.
     */
    fun getBestProductsCategory() =
        Category("rootAllProducts", "pathBest", resourceManager.getString(R.string.category_best_products), true)

    fun getAllCategoriesCategory() =
        Category("rootAllProducts", "path", resourceManager.getString(R.string.category_all_categories))

    fun loadAllCategories(showInSearch: Boolean): Observable<SearchDashboardInfo> =
        pandaoApiService.getCatalog(null, showInSearch).map { categoriesDataWebResponse -> categoriesDataWebResponse.data }

    fun loadSubcategories(categoryId: String, showInSearch: Boolean): Observable<SearchDashboardInfo> =
        pandaoApiService.getCatalog(categoryId, showInSearch).map { listWebResponse -> listWebResponse.data }

    fun createAllProductsCategory(category: Category): Category {
        return Category(
            category.id,
            resourceManager.getString(R.string.catalog_filter_tab_all_products),
            category
        )
    }
}
