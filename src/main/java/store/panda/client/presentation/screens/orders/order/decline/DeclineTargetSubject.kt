/*
 * Relays decline requests from emitters to whoever subscribed to targetObservable.
 */
package store.panda.client.presentation.screens.orders.order.decline

import rx.Observable
import rx.subjects.PublishSubject

class DeclineTargetSubject {

    /**
     * A PublishSubject only delivers to current subscribers, so targets emitted before subscribing
     * are lost.
     */
    private val subject = PublishSubject.create<DeclineData>()

    fun emitTarget(target: DeclineData) {
        subject.onNext(target)
    }

    val targetObservable: Observable<DeclineData>
        get() = subject

}
