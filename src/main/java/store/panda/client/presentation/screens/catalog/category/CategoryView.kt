/*
 * View contract for the category screen: it receives the filter tags to show as products.
 */
package store.panda.client.presentation.screens.catalog.category

import android.os.Parcelable

import store.panda.client.data.model.FilterTag
import store.panda.client.presentation.base.MvpView

interface CategoryView : MvpView {

    fun showCategoryProducts(filterTags: List<FilterTag<out Parcelable>>)
}
