/*
 * Broadcasts a refresh signal to current subscribers. The value emitted is always true.
 */
package store.panda.client.presentation.screens.orders.order.screen

import rx.Observable
import rx.subjects.PublishSubject

class RefreshSubject {

    /**
     * A PublishSubject keeps no history, so a refresh emitted before anyone subscribes is not
     * seen.
     */
    private val subject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    fun emitRefresh() {
        subject.onNext(true)
    }

    fun getRefreshObservable(): Observable<Boolean> {
        return subject
    }

}
