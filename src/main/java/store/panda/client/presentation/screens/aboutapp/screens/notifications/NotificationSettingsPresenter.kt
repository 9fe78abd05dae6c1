/*
 * Loads notification settings from UserDataRepository into the view and sends one setting per
 * update request. When an update fails, it asks the view to undo the toggle and to show an error
 * message.
 */
package store.panda.client.presentation.screens.aboutapp.screens.notifications

import store.panda.client.data.model.Notifications
import store.panda.client.data.remote.body.NotificationsParams
import store.panda.client.repository.AuthInteractor
import store.panda.client.repository.UserDataRepository
import store.panda.client.presentation.base.BasePresenter

class NotificationSettingsPresenter(
        private val aboutAppProvider: UserDataRepository,
        private val authProvider: AuthInteractor
) : BasePresenter<NotificationSettingsView>() {

    /**
     * The login state is read when the result arrives, so it decides which switches showData makes
     * visible.
     */
    fun loadSettings() {
        view.showLoadingView()
        subscribe(aboutAppProvider.notifications(),
            { view.showData(it, authProvider.isLoggedIn) },
            { view.showErrorView() })
    }

    /**
     * The params set only the email flag; the SMS and push setters are not called here.
     */
    fun updateEmailsEnabled(isChecked: Boolean, revertChange: () -> Unit) {
        applyChange(NotificationsParams.NotificationsParamsBuilder()
                .setMarketingEmailsEnabled(isChecked)
                .build(), revertChange)
    }

    fun updateSmsEnabled(isChecked: Boolean, revertChange: () -> Unit) {
        applyChange(NotificationsParams.NotificationsParamsBuilder()
                .setMarketingSMSEnabled(isChecked)
                .build(), revertChange)
    }

    fun updatePushEnabled(isChecked: Boolean, revertChange: () -> Unit) {
        applyChange(NotificationsParams.NotificationsParamsBuilder()
                .setMarketingPushEnabled(isChecked)
                .build(), revertChange)
    }

    /**
     * Success needs no action because the switch already shows the new value. On failure, the
     * toggle is reverted before the message appears.
     */
    private fun applyChange(notifications: NotificationsParams, restoreCallback: () -> Unit) {
        subscribe(
            aboutAppProvider.updateNotificationSettings(notifications),
            {},
            {
                restoreCallback.invoke()
                view.showErrorMessage()
            })
    }
}
