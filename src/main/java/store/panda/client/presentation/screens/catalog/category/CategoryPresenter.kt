/*
 * Builds a single category tag from the given Category and hands it to the attached view at once,
 * with no loading step.
 */
package store.panda.client.presentation.screens.catalog.category

import store.panda.client.data.model.Category
import store.panda.client.data.model.FilterTag
import store.panda.client.presentation.base.BasePresenter

class CategoryPresenter : BasePresenter<CategoryView>() {

    fun loadCategoryProducts(category: Category) {
        view.showCategoryProducts(listOf(FilterTag.createCategoryTag(category)))
    }
}
