/*
 * Relays page and dismiss events from child presenters to HelpPresenter. Only subscribers present
 * at the time of an event receive it; nothing is replayed.
 */
package store.panda.client.presentation.screens.help.help.main

import rx.Observable
import rx.subjects.PublishSubject

class HelpRouter {

    private val pageEvents = PublishSubject.create<PageRoutingEntity>()
    private val dismissEvents = PublishSubject.create<Boolean>()

    fun emitPage(entity: PageRoutingEntity) {
        pageEvents.onNext(entity)
    }

    fun pageStream(): Observable<PageRoutingEntity> = pageEvents

    fun dismissStream(): Observable<Boolean> = dismissEvents

    fun dismiss() {
        dismissEvents.onNext(true)
    }
}
