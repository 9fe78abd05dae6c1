/*
 * Declares the screen contract that a presenter drives. It covers showing a tab's notifications,
 * loading and error states, messages, and navigation to products, filters, details and links.
 */
package store.panda.client.presentation.screens.notifications.tab

import store.panda.client.data.model.BaseModel
import store.panda.client.data.model.Category
import store.panda.client.data.model.InsertionMetaData
import store.panda.client.data.model.Notification
import store.panda.client.data.model.NotificationTab
import store.panda.client.form.ReviewDraft
import store.panda.client.presentation.base.MvpView
import store.panda.client.presentation.util.IntentWrapper

interface NotificationsView : MvpView {

    /**
     * Receives the notifications along with the tab they belong to.
     */
    fun showNotifications(notifications: List<Notification<out BaseModel?>>, tab: NotificationTab)

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showProduct(reviewDraft: ReviewDraft)

    fun showSnackbar(message: String)

    fun showErrorMessage(message: String)

    /**
     * Takes an optional message id, which may be null.
     */
    fun showInfoMessage(messageId: String?)

    fun showFilterOptions(category: Category)

    fun showFilters(intentWrapper: IntentWrapper)

    fun showDetails(insertionMetaData: InsertionMetaData)

    fun openLink(url: String)
}
