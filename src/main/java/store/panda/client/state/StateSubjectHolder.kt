/*
 * Broadcasts ready signals through a PublishSubject, so a subscriber receives only the signals
 * emitted after it subscribes.
 */
package store.panda.client.state

import rx.Observable
import rx.subjects.PublishSubject

class StateSubjectHolder {
    private val subject: PublishSubject<Boolean> = PublishSubject.create()

    fun emitReady() {
        subject.onNext(true)
    }

    fun getSubject(): Observable<Boolean> = subject
}
