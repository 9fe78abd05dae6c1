package store.panda.client.presentation.util

import n.d_2
import n.s.a_2

class NetworkMonitor {
    private val _refreshRequests: a_2<Boolean> = a_2.p()

    /**
     * Emits true from enableRefresh and false from disableRefresh, in call order.
     */
    fun getRefreshRequests(): d_2<Boolean> = _refreshRequests

    fun disableRefresh() {
        _refreshRequests.onNext(false)
    }

    fun enableRefresh() {
        _refreshRequests.onNext(true)
    }
}
