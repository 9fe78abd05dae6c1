package store.panda.client.presentation.screens.orders.order.decline

import n.d_2
import n.s.b_2

class DeclineTargetSubject {

    private val subject = b_2.m<DeclineData>()

    fun emitTarget(target: DeclineData) {
        subject.onNext(target)
    }

    val targetObservable: d_2<DeclineData>
        get() = subject

}
