/*
 * Reads notification history and marks notifications read through the API, unwrapping each
 * response's data. Marking read also saves the returned counters in the shared counters
 * repository. Both methods return Observables, so nothing is sent until they are subscribed.
 */
package store.panda.client.repository

import rx.Observable
import store.panda.client.data.model.BaseModel
import store.panda.client.data.model.Counters
import store.panda.client.data.model.Notification
import store.panda.client.data.model.NotificationTab
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.body.MarkNotificationsParams
import store.panda.client.data.remote.params.QueryParams

class NotificationsRepository(
        private val pandaoApiService: PandaApi,
        private val countersProvider: CountersRepository
) {

    fun getNotifications(notificationsType: NotificationTab, params: QueryParams): Observable<List<Notification<out BaseModel?>>> {
        // The tab's value selects the history type. A response without data throws inside map and
        // reaches subscribers as onError.
        return pandaoApiService.getNotificationHistory(notificationsType.value, params.build())
                .map { response -> response.data!!.notifications }
    }


    fun markNotificationsRead(notificationsType: NotificationTab): Observable<Counters> {
        // doOnNext saves the counters before each subscriber's onNext receives the same object.
        return pandaoApiService.markNotificationsViewed(MarkNotificationsParams(notificationsType.value))
                .map { response -> response.data!!.counters }
                .doOnNext { countersProvider.saveCounters(it) }
    }

    /**
     * The order is fixed: PROMOS first, then ORDERS.
     */
    fun getNotificationsTypes() = listOf(
            NotificationTab.PROMOS, NotificationTab.ORDERS)

}
