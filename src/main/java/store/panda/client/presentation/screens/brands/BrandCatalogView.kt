/*
 * Calls the brand presenter makes on its screen: switch between loading, content and error, or
 * open search.
 */
package store.panda.client.presentation.screens.brands

import store.panda.client.data.model.Category
import store.panda.client.presentation.base.MvpView

interface BrandCatalogView : MvpView {

    fun openBrandSearchScreen()

    fun showCategories(categories: List<Category>)

    fun showErrorView()

    fun showLoadingView()
}
