/*
 * Keeps user counters in a BehaviorSubject, so each subscriber gets the last known value at once.
 * The subject is seeded from JSON stored in preferences. refreshCounters fetches counters from the
 * API and hands them to saveCounters, which both persists and emits them.
 */
package store.panda.client.repository

import com.google.gson.Gson
import rx.Observable
import rx.Subscription
import rx.functions.Func1
import store.panda.client.data.model.Counters
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.model.ApiResponse
import store.panda.client.data.remote.misc.CountersResponse
import store.panda.client.local.PreferencesStorage

class CountersRepository(
    private val pandaoApiService: PandaApi,
    private val preferencesHelper: PreferencesStorage,
    private val gson: Gson) {
    /**
     * Seeded during construction, so stored counters are read before anyone can subscribe;
     * getCounters reads the subject's current value.
     */
    private val countersSubject: rx.subjects.BehaviorSubject<Counters> = rx.subjects.BehaviorSubject.create(loadCounters())
    private var subscription: Subscription? = null

    private fun loadCounters() =
        preferencesHelper.userCounters?.let {
            // Stored JSON that is absent or fails to parse falls back to an empty Counters()
            // instead of failing construction.
            try {
                gson.fromJson(it, Counters::class.java)
            } catch (e: Exception) {
                timber.log.Timber.e(e)
                null
            }
        } ?: Counters()

    fun saveCounters(counters: Counters) {
        preferencesHelper.userCounters = gson.toJson(counters)
        countersSubject.onNext(counters)
    }

    fun getCountersSubject(): Observable<Counters> =
        countersSubject

    fun refreshCounters() {
        // Cancels any earlier request, so a late response from it cannot save over a newer one.
        subscription?.unsubscribe()
        subscription = pandaoApiService.userCounters
            .map(CountersMapper)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(::saveCounters, { timber.log.Timber.e(it) }, EmptyAction)
    }

    fun getCounters(): Counters =
        countersSubject.value ?: Counters()

    private object CountersMapper : Func1<ApiResponse<CountersResponse>, Counters> {
        // Throws when data is null; refreshCounters logs that error, and the saved counters stay
        // unchanged.
        override fun call(response: ApiResponse<CountersResponse>): Counters =
            response.data!!.counters
    }

    private object EmptyAction : rx.functions.Action0 {
        override fun call() {
            // Do nothing
        }
    }
}
