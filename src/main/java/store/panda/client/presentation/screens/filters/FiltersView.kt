/*
 * The screen contract the presenter drives: filter content, loading and price-error state, apply
 * and reset button visibility, the tag strip, category display and switching to results.
 */
package store.panda.client.presentation.screens.filters

import android.os.Parcelable
import store.panda.client.data.model.Category
import store.panda.client.data.model.FilterTag
import store.panda.client.presentation.base.MvpView

interface FiltersView : MvpView {
    /**
     * The presenter passes clean as true on the initial load and on reset, and false after a
     * category is opened.
     */
    fun showFilters(filters: FiltersEntity, clean: Boolean)

    fun showLoading()

    fun hideLoading()

    fun showApplyButton()

    fun hideApplyButton()

    fun showPriceError()

    fun resetErrors()

    fun showTags(tags: ArrayList<FilterTag<out Parcelable>>)

    fun showResetButton()

    fun hideResetButton()

    fun showCategory(category: Category, showToggle: Boolean, categoryEnabled: Boolean)

    fun showResults()
}
