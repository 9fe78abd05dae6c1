/*
 * Defines what the decline screen must support: loading, empty, list and error display, plus
 * dismissal.
 */
package store.panda.client.presentation.screens.orders.order.decline

import store.panda.client.presentation.base.MvpView
import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

interface DeclineView : MvpView, DismissibleView {

    fun setRefreshing(isLoading: Boolean)

    fun showEmptyState()

    fun hideProgress()

    fun showItems(items: List<BaseDeclineEntity>)

    fun showError(message: String)

}
