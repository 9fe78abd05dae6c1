/*
 * Loads help data from the repository and passes its categories to the view. It shows loading
 * first and shows the error view on failure. It also forwards category views to the analytics
 * tracker with the "brand" label and relays search requests.
 */
package store.panda.client.presentation.screens.brands

import store.panda.client.data.model.Category
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.repository.HelpDataRepository
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.ApiErrorParser

class BrandCatalogPresenter(
        private val brandCategoriesProvider: HelpDataRepository,
        private val actionViewTrackManager: AnalyticsTracker
) : BasePresenter<BrandCatalogView>() {

    fun trackCategory(category: Category) {
        actionViewTrackManager.trackCategoryView(category, "brand")
    }

    fun loadCategories() {
        view.showLoadingView()
        // On success only response.categories is used. On failure the error is parsed before the
        // error view is shown.
        subscribe(brandCategoriesProvider.getHelpData(), { response ->
            val categories = response.categories
            view.showCategories(categories)
        }) { throwable ->
            ApiErrorParser.parseError(throwable)
            view.showErrorView()
        }
    }

    fun openSearch() {
        view.openBrandSearchScreen()
    }
}
