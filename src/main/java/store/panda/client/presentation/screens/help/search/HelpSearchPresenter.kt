/*
 * Turns text typed on the help search screen into server searches and decides what the view shows.
 * search() waits 500 ms before calling InfoPageRepository, and each new query cancels the pending
 * one. The mapped MappingResult then selects either the result list or the empty state. Analytics
 * is reset with each query, filled by the view holders as rows are bound, and flushed when a page
 * opens or the view detaches.
 */
package store.panda.client.presentation.screens.help.search

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.Subscriber
import rx.Subscription

import timber.log.Timber

import store.panda.client.analytics.appsflyer.SearchHelpAnalytics
import store.panda.client.mapper.MappingResult
import store.panda.client.mapper.SearchResultMapper
import store.panda.client.repository.AuthInteractor
import store.panda.client.repository.InfoPageRepository
import store.panda.client.chat.ChatAvailability
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.SubscriptionUtils

class HelpSearchPresenter @Inject constructor(private val supportProvider: InfoPageRepository,
                                              private val mapper: SearchResultMapper,
                                              private val authProvider: AuthInteractor,
                                              private val profileFirebaseConfig: ChatAvailability,
                                              private val manager: SearchHelpAnalytics) : BasePresenter<HelpSearchView>() {

    private var subscription: Subscription? = null

    /**
     * Example: typing "pay" and then "paym" within 500 ms unsubscribes the first request before
     * its delay ends, so only "paym" reaches the repository.
     */
    fun search(query: String) {
        manager.reset()
        manager.setSearchQuery(query)
        view.clearData()
        // An empty query shows an empty list without requesting the server
        if (query.isEmpty()) {
            view.showSearchResult(arrayListOf())
        } else {
            view.showProgressView()
            SubscriptionUtils.unsubscribeIfActive(subscription)

            subscription = subscribe(Observable.just(query)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .flatMap { supportProvider.searchInfoPages(query) }
                    .map { mapper.map(it) },

                    object : Subscriber<MappingResult>() {
                        override fun onCompleted() {}
                        // An error ends the progress on the empty state, whose button offers the support chat.
                        override fun onError(e: Throwable) {
                            Timber.e(e)
                            view.showEmptyState()
                        }

                        override fun onNext(result: MappingResult) {
                            // An empty result shows the empty state only when showSupportIcon is
                            // set. An empty result without that flag goes to showSearchResult with
                            // no rows.
                            if (result.entities.isEmpty() && result.showSupportIcon) {
                                view.showEmptyState()
                            } else {
                                view.showSearchResult(result.entities)
                            }
                        }
                    })
        }
    }

    fun onQueryChanged(query: String) {
        search(query)
    }

    fun onQuerySubmitted(query: String) {
        search(query)
    }

    fun openPage(id: Int, title: String) {
        manager.flush()
        view.showPageScreen(id, title, manager.getSearchQuery())
    }

    fun openChat() {
        // The chat opens when the user is logged in or the support chat is enabled. The log-in
        // dialog appears only when both are false.
        if (authProvider.isLoggedIn() || profileFirebaseConfig.isSupportChatEnabled()) {
            view.startChatGeneral()
        } else {
            view.showChatDisabledView()
        }
    }

    override fun detachView() {
        manager.flush()
        super.detachView()
    }

    override fun onDetach() {
        // Cancels a delayed or running search so its callbacks no longer reach the view.
        subscription?.unsubscribe()
    }

}
