package store.panda.client.repository

import com.google.gson.Gson
import n.d_2
import n.k_2
import n.n.n_2
import store.panda.client.data.model.Counters
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.misc.ApiResponse
import store.panda.client.data.remote.misc.CountersResponse
import store.panda.client.local.PreferencesStorage

class CountersRepository(
    private val pandaoApiService: PandaApi,
    private val preferencesHelper: PreferencesStorage,
    private val gson: Gson) {
    /**
     * Seeded with the stored counters, so preferences are read once, when the repository is built.
     */
    private val countersSubject: n.s.a_2<Counters> = n.s.a_2.b(loadCounters())
    private var subscription: k_2? = null

    /**
     * Stored JSON that fails to parse is logged and treated as absent, so a missing or broken
     * value both give empty Counters.
     */
    private fun loadCounters() =
        preferencesHelper.userCounters?.let {
            try {
                gson.fromJson(it, Counters::class.java)
            } catch (e: Exception) {
                p.a.a_2.b(e)
                null
            }
        } ?: Counters()

    /**
     * Persists before emitting, so the stored copy already matches what subscribers receive.
     */
    fun saveCounters(counters: Counters) {
        preferencesHelper.userCounters = gson.toJson(counters)
        countersSubject.onNext(counters)
    }

    fun getCountersSubject(): d_2<Counters> =
        countersSubject

    fun refreshCounters() {
        // Drops any refresh still in flight, so an older response cannot overwrite a newer one
        // through saveCounters.
        subscription?.unsubscribe()
        subscription = pandaoApiService.userCounters
            .e(CountersMapper)
            .b(n.r.a_2.d())
            .a(n.l.b.a_2.b())
            .a(::saveCounters, p.a.a_2::b, EmptyAction)
    }

    /**
     * Falls back to empty Counters when the subject holds no value.
     */
    fun getCounters(): Counters =
        countersSubject.l() ?: Counters()

    private object CountersMapper : n_2<ApiResponse<CountersResponse>, Counters> {
        override fun call(response: ApiResponse<CountersResponse>): Counters =
            response.data.counters
    }

    private object EmptyAction : n.n.a_2 {
        override fun call() {
            // Do nothing
        }
    }
}
