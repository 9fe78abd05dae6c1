/*
 * Loads the user's single discount from the API, caches it in memory and broadcasts it through a
 * replaceable BehaviorSubject. It also turns the discount's remaining seconds into a per-second
 * countdown. getDiscountObservable re-emits the cached discount, resets when the discount has
 * expired, or starts one background fetch whose doOnNext steps fill the cache and the subject.
 * reset completes the subject so that old observers stop. Screen show and hide calls go straight
 * to the UI manager.
 */
package store.panda.client.repository

import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import store.panda.client.data.model.UserDiscount
import store.panda.client.data.model.UserDiscountParams
import store.panda.client.data.remote.PandaApi
import store.panda.client.presentation.delegates.notification.DiscountScreen
import store.panda.client.presentation.delegates.notification.DiscountUIManager

class DiscountRepository(private val pandaoApiService: PandaApi,
                         private val requestProvider: SessionCache,
                         private val discountUIManager: DiscountUIManager
) {

    private var userDiscount: UserDiscount? = null
    private var discountSubscription: Subscription? = null
    /**
     * Set as soon as any response arrives, even an empty list. After an empty result, no further
     * fetch starts until reset.
     */
    private var loaded = false
    private val discountKeys = listOf("discount")
    private var discountSubject = BehaviorSubject.create<UserDiscount>()

    private fun fetchDiscount(): Observable<UserDiscount> {
        // Only the first list item is used. An item whose time has already run out throws
        // PromoTimeEndedException, and any error calls reset, which clears loaded.
        return pandaoApiService.applyDiscount(UserDiscountParams(discountKeys))
                .map { it.data!!.list }
                .doOnNext { loaded = true }
                .filter { it.isNotEmpty() }
                .map { it[0] }
                .doOnNext { it.initSinceVariable() }
                .doOnNext { if (getSecondsLeft(it) <= 0L) { throw PromoTimeEndedException() } }
                .doOnNext { userDiscount = it }
                .doOnNext { discountSubject.onNext(it) }
                .doOnError { this.reset() }
                .subscribeOn(Schedulers.io())
    }

    fun getDiscount(): Observable<UserDiscount> =
        requestProvider.fetchWithCache(fetchDiscount(), "user/discount/discount")

    fun showDiscountScreen(discountScreen: DiscountScreen) {
        discountUIManager.register(discountScreen)
    }

    fun hideDiscountScreen(discountScreen: DiscountScreen) {
        discountUIManager.unregister(discountScreen)
    }

    fun getDiscountObservable(): Observable<UserDiscount> {
        userDiscount?.let {
            if (getSecondsLeft(it) > 0L) {
                discountSubject.onNext(it)
            } else {
                reset()
            }
        } ?: run {
            // A new fetch is skipped while an earlier fetch subscription is still live, or once a
            // response has loaded. The empty handlers leave all the work to the doOnNext steps.
            if (!loaded && (discountSubscription == null || discountSubscription!!.isUnsubscribed)) {
                discountSubscription = getDiscount().share().subscribe({ }, { }, { })
            }
        }

        return discountSubject
    }

    fun reset() {
        loaded = false
        userDiscount = null
        discountSubject.onCompleted()
        discountSubject = BehaviorSubject.create()
    }

    fun getSecondsLeft(userDiscount: UserDiscount): Long {
        // Elapsed seconds since initSince are subtracted from secondsLeft. For example, 600 left
        // with initSince 100 seconds ago gives 500. The result can go negative.
        val diff = System.currentTimeMillis() / 1000 - userDiscount.initSince
        return userDiscount.secondsLeft - diff
    }

    @Throws(PromoTimeEndedException::class)
    fun getCountdown(userDiscount: UserDiscount): Observable<Long> {
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .timestamp()
                .flatMap {
                    getSecondsLeft(userDiscount).let {
                        if (it <= 0) {
                            reset()
                            throw PromoTimeEndedException()
                        } else {
                            Observable.just(it)
                        }
                    }
                }
    }
}
