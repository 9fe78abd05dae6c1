/*
 * Loads the bonus screen data for a BonusInfoView. First it fetches the bonus info, and on success
 * it fetches the first page of bonus history, so history always follows a successful info load.
 * Later pages come through loadBonusHistory calls from the view's paging listener. Only one
 * history request is tracked at a time, and detaching cancels it.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.screen

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

import timber.log.Timber

import store.panda.client.paging.PagingRequest
import store.panda.client.paging.PagingResult
import store.panda.client.repository.AccountRepository
import store.panda.client.repository.AuthInteractor
import store.panda.client.data.remote.misc.BonusHistoryResponse
import store.panda.client.data.remote.params.PageParams
import store.panda.client.data.remote.misc.RewardedAction
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.ApiErrorParser
import store.panda.client.presentation.util.SubscriptionUtils

class BonusInfoPresenter(private val bonusProvider: AccountRepository,
                         private val authProvider: AuthInteractor
) : BasePresenter<BonusInfoView>() {

    /**
     * This holds only the current history page request, the one replaced by each new page load and
     * cancelled in onDetach.
     */
    private var subscription: Subscription? = null

    override fun onDetach() {
        SubscriptionUtils.unsubscribeIfActive(subscription)
    }

    /**
     * Shows progress first. A failure switches the view to its error state, and the retry button
     * calls this method again.
     */
    fun loadBonusInfo() {
        view.showLoadingView()
        subscribe(bonusProvider.fetchBonusInfo(), Action1{ bonusInfoResponse->
            view.showData(bonusInfoResponse)
            loadBonusHistory()
        }, Action1{ throwable ->
            view.showErrorView()
            Timber.e(throwable)
        })
    }

    fun loadBonusHistory(request: PagingRequest = PagingRequest()) {
        // Any history request still running is cancelled first, so a late page cannot arrive after
        // a newer one.
        SubscriptionUtils.unsubscribeIfActive(subscription)
        // Pages hold 50 items and start at the offset the adapter asked for. The fetch runs on the
        // io scheduler, and results are delivered on the main thread because they touch views.
        subscription = bonusProvider.fetchBonusHistory(PageParams().limit(50).offset(request.offset))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<BonusHistoryResponse>() {
                    override fun onCompleted() {}

                    override fun onNext(response: BonusHistoryResponse) {
                        val bonuses = response.bonuses
                        // An empty page leaves the view as it is. The title is added only for
                        // offset 0. For example, a first page of 50 items with a total of 120 adds
                        // the title, 50 rows and PagingResult(response.offset, 120).
                        if (bonuses.isNotEmpty()) {
                            if (request.offset == 0) {
                                view.showBonusHistoryTitle()
                            }
                            view.showBonusHistory(bonuses)
                            view.applyBonusHistoryPagingRequest(PagingResult(response.offset, response.total))
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors go only to ApiErrorParser, and the view is not changed.
                        ApiErrorParser.parseError(e)
                    }

                })
    }

    fun openRewardedAction(rewardedAction: RewardedAction) {
        // The login state is read when the action is clicked, not when the screen loads.
        view.showRewardedActionWidget(rewardedAction, authProvider.isLoggedIn)
    }
}
