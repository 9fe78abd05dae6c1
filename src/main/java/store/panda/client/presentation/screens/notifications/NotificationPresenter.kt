package store.panda.client.presentation.screens.notifications

import timber.log.Timber

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.NotificationTab
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.repository.CountersRepository
import store.panda.client.repository.NotificationsRepository

class NotificationPresenter(
        private val countersProvider: CountersRepository,
        private val notificationsProvider: NotificationsRepository
) : BasePresenter<NotificationView>() {

    /**
     * Marks each tab from the counters, then handles the first type as selected. An empty list
     * selects nothing.
     */
    fun loadTabs(loadedTypes: Map<NotificationTab, Boolean>) {
        val notificationsTypes = notificationsProvider.getNotificationsTypes()
        view.setData(notificationsTypes)
        for (notificationsType in notificationsTypes) {
            view.markType(notificationsType, hasUnreadNotifications(notificationsType))
        }

        notificationsTypes.firstOrNull()?.let {
            onTabSelected(it, loadedTypes)
        }
    }

    fun onTabSelected(selectedType: NotificationTab, loadedTypes: Map<NotificationTab, Boolean>) {
        loadNotifications(selectedType, loadedTypes)
        Analytics.trackEventWithAttributes(
                Analytics.AnalyticsEventType.TRANSITION_TO_NOTIFICATION_SCREEN,
                Parameter("type", selectedType.value)
        )
    }

    /**
     * Does the same read-marking as onTabSelected but tracks no transition event.
     */
    fun refreshType(selectedType: NotificationTab, loadedTypes: Map<NotificationTab, Boolean>) {
        loadNotifications(selectedType, loadedTypes)
    }

    // Marks the type's notifications as read once its tab was loaded and it is flagged or has unread ones
    private fun loadNotifications(type: NotificationTab, loadedTypes: Map<NotificationTab, Boolean>) {
        // containsKey guards the !!, so a type with no load result is never marked read. A true
        // load result marks it read even when its counter is zero.
        if (loadedTypes.containsKey(type) && (loadedTypes[type]!! || hasUnreadNotifications(type))) {
            subscribe(
                    notificationsProvider.markNotificationsRead(type),
                    {
                        view.markType(type, false)
                    },
                    {
                        // The marker is cleared on failure too, so a failed request still hides
                        // it.
                        Timber.e(it)
                        view.markType(type, false)
                    }
            )
        }
    }

    /**
     * Any nonzero counter, negative included, counts as unread.
     */
    private fun hasUnreadNotifications(type: NotificationTab) = countersProvider.getCounters().run {
        when (type) {
            NotificationTab.ORDERS -> ordersNotifications != 0
            NotificationTab.PROMOS -> promosNotifications != 0
        }
    }
}
