package store.panda.client.presentation.screens.notifications

import store.panda.client.data.model.NotificationTab

interface NotificationsLoadListener {

    /**
     * The loaded flag is stored per type. true lets that type be marked read on the next refresh.
     */
    fun onNotificationsLoaded(notificationsType: NotificationTab, loaded: Boolean)
}
