package store.panda.client.presentation.screens.orders.order.screen

import n.d_2
import n.s.b_2

class RefreshSubject {

    private val subject: b_2<Boolean> = b_2.m<Boolean>()

    fun emitRefresh() {
        subject.onNext(true)
    }

    fun getRefreshObservable(): d_2<Boolean> {
        return subject
    }

}
