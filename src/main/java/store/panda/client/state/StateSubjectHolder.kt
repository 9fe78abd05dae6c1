package store.panda.client.state

import n.d_2
import n.s.b_2

class StateSubjectHolder {
    /**
     * Only true is ever emitted through this holder.
     */
    private val subject: b_2<Boolean> = b_2.m()

    fun emitReady() {
        subject.onNext(true)
    }

    fun getSubject(): d_2<Boolean> = subject
}
