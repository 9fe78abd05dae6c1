/*
 * Callbacks the presenter uses to move the screen between loading, content and error states and to
 * report failed updates.
 */
package store.panda.client.presentation.screens.aboutapp.screens.notifications

import store.panda.client.data.model.Notifications
import store.panda.client.presentation.base.MvpView

interface NotificationSettingsView : MvpView {

    fun showErrorMessage()

    fun showLoadingView()

    fun showErrorView()

    fun showData(notifications: Notifications, isLoggedIn: Boolean)

}
