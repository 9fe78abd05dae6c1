/*
 * Broadcasts a boolean refresh flag through a BehaviorSubject, so new subscribers get the latest
 * value at once, or nothing before the first call.
 */
package store.panda.client.presentation.util

import rx.Observable
import rx.subjects.BehaviorSubject

class NetworkMonitor {
    private val _refreshRequests: BehaviorSubject<Boolean> = BehaviorSubject.create()

    fun getRefreshRequests(): Observable<Boolean> = _refreshRequests

    fun disableRefresh() {
        _refreshRequests.onNext(false)
    }

    fun enableRefresh() {
        _refreshRequests.onNext(true)
    }
}
