/*
 * Drives the help page details screen: it fills the view from a HelpPage, handles media taps and
 * navigation, and manages the rating bar. A rating is sent at most once per presenter, and only
 * for logged-in users; the bar then hides three seconds later. Scrolling hides the bar, and a
 * one-second timer shows it again unless a rating was already sent. loadSubscription holds
 * whichever timer is pending, so a new timer cancels the old one, and onDetach cancels it too.
 */
package store.panda.client.presentation.screens.help.help.details

import rx.Observable
import rx.Subscription
import store.panda.client.data.model.HelpPage
import store.panda.client.repository.AuthInteractor
import store.panda.client.repository.WebimChatProvider
import store.panda.client.repository.InfoPageRepository
import store.panda.client.chat.ChatAvailability
import store.panda.client.presentation.screens.help.help.base.BaseHelpPresenter
import store.panda.client.presentation.screens.help.help.main.HelpRouter
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PageDetailsPresenter @Inject
constructor(profileFirebaseConfig: ChatAvailability,
            chatProvider: WebimChatProvider,
            private val authProvider: AuthInteractor,
            private val supportProvider: InfoPageRepository,
            private val router: HelpRouter) : BaseHelpPresenter<PageDetailsView>(chatProvider, profileFirebaseConfig, authProvider) {
    // Set as soon as the request starts and never reset, so a failed request still blocks another
    // rating.
    private var submitted = false
    private var loadSubscription: Subscription? = null
    private var pageSubscription: Subscription? = null

    fun submitUsefulRating(pageId: String, useful: Boolean) {
        if (authProvider.isLoggedIn) {
            if (!submitted) {
                submitted = true
                // The result is ignored and errors are only logged; the success message shows at
                // once, not when the response arrives.
                supportProvider.getInfoPageWithFlag(pageId, useful)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({ _ -> }, { timber.log.Timber.e(it) })
                view.showFeedbackDoneMessage()
                scheduleUsefulVisibility(false, 3)
            }
        } else {
            view.showAuthRequiredDialog()
        }
    }

    // A null page skips all content calls, but the support menu is still updated.
    fun displayPage(helpPage: HelpPage?) {
        checkAttached()
        if (helpPage != null) {
            view.showMessage(helpPage.title)
            view.showBlocks(helpPage)
            if (helpPage.canMarkAsUsefull) {
                view.showHelpPage(helpPage)
                view.setUsefulVisible(true)
            } else {
                view.setUsefulVisible(false)
            }
        }
        updateSupportMenu(helpPage)
    }

    fun onVideoClick(videoUrl: String) {
        checkAttached()
        view.showVideo(videoUrl)
    }

    override fun onDetach() {
        loadSubscription?.unsubscribe()
        pageSubscription?.unsubscribe()
    }

    fun navigateBack() {
        router.dismiss()
    }

    fun onAuthorizationRequested() {
        view.showAuthorizationScreen()
    }

    fun onImageClick(imageUrl: String) {
        checkAttached()
        view.showFullscreenImage(imageUrl)
    }

    // The delay is in seconds, e.g. (false, 3) hides the bar after 3 s. Any pending timer is
    // cancelled first, so only the latest request takes effect.
    private fun scheduleUsefulVisibility(visible: Boolean, delay: Long) {
        loadSubscription?.unsubscribe()
        loadSubscription = Observable.just(true)
                .delay(delay, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { _ -> view.setUsefulVisible(visible) }
    }

    // Any nonzero dy, e.g. -4, hides the bar. Each scroll event restarts the 1 s timer, so the bar
    // reappears 1 s after scrolling stops, or stays hidden once a rating was sent.
    fun onPageScrolled(helpPage: HelpPage, dy: Int) {
        if (helpPage.canMarkAsUsefull && Math.abs(dy) > 0) {
            view.setUsefulVisible(false)
            scheduleUsefulVisibility(!submitted, 1)
        }
    }

    companion object
}
