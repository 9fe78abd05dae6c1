package store.panda.client.presentation.screens.help.help.main

import rx.Observable
import n.s.b_2

/**
 * Carries page and dismiss events from LoadingPagesPresenter to HelpPresenter, which subscribes to
 * both streams.
 */
class HelpRouter {

    private val pageEvents = b_2.m<PageRoutingEntity>()
    private val dismissEvents = b_2.m<Boolean>()

    fun emitPage(entity: PageRoutingEntity) {
        pageEvents.onNext(entity)
    }

    fun pageStream(): d_2<PageRoutingEntity> = pageEvents

    fun dismissStream(): d_2<Boolean> = dismissEvents

    fun dismiss() {
        // The value means nothing; only the event itself counts.
        dismissEvents.onNext(true)
    }
}
