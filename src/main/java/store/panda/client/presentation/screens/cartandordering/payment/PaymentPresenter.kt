/*
 * Drives the payment screen after checkout. A successful payment URL or a completed payment leads
 * to the success view, and showPaymentError opens an error dialog. completePayment runs once per
 * presenter, guarded by paymentStarted; it resets the web view, starts purchase analytics through
 * trackPurchase and refreshes the cart. trackPurchase chains order-history requests, so new-client
 * tracking, one order event and one purchase event per ordered item are sent.
 */
package store.panda.client.presentation.screens.cartandordering.payment

import timber.log.Timber
import store.panda.client.data.model.Checkout
import store.panda.client.data.remote.body.ProductIdsBody
import store.panda.client.data.remote.params.OrderHistoryParams
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.appsflyer.AppsFlyerParamsBuilder
import store.panda.client.analytics.appsflyer.CartPriceAnalytics
import store.panda.client.analytics.appsflyer.NewClientTracker
import store.panda.client.analytics.params.CustomParams
import store.panda.client.repository.CartInteractor
import store.panda.client.repository.OrderRequests
import store.panda.client.presentation.base.BasePresenter

class PaymentPresenter(
    private val trackManager: NewClientTracker,
    private val orderHistoryProvider: OrderRequests,
    private val cartProvider: CartInteractor,
    private val appsFlyerAnalyticsManager: AppsFlyerParamsBuilder,
    private val firebaseAnalyticsManager: CartPriceAnalytics
) : BasePresenter<PaymentView>() {

    /**
     * Set once completePayment begins and never cleared, so later calls on the same presenter are
     * ignored.
     */
    private var paymentStarted = false

    fun showPaymentError() {
        view.showErrorPaymentDialog()
    }

    /**
     * Requests at most two purchases from offset zero. If no launch is recorded yet, exactly one
     * returned purchase triggers new-client tracking, while zero or two record the launch. The
     * first purchase then feeds an ACTION_MAKE_ORDER event. Each of its orders is fetched by id,
     * and every item of each fetched order emits one AF_PURCHASE event.
     */
    private fun trackPurchase(checkout: Checkout) {
        subscribe(
            orderHistoryProvider.getPurchases2(OrderHistoryParams().limit(2).offset(0))
                .doOnNext { purchases ->
                    if (!trackManager.hasRecordedLaunch()) {
                        if (purchases.size == 1) {
                            val appsFlyerParams = appsFlyerAnalyticsManager.buildCartParams(purchases.first(), checkout)
                            trackManager.trackNewClient(CustomParams(appsFlyerParams))
                        } else
                            trackManager.recordLaunch()
                    }
                }
                .map { it.first() }
                .doOnNext { orderHistory ->
                    Analytics.trackEventWithData(AnalyticsEventType.ACTION_MAKE_ORDER, CustomParams(
                        appsFlyerAnalyticsManager.buildCartParams(orderHistory, checkout), firebaseAnalyticsManager.cartTotalParams(checkout)))
                }.flatMapIterable { orderHistory -> orderHistory.orders.map { order -> Pair(orderHistory, order.id) } }
                .flatMap { pair ->
                    orderHistoryProvider.getOrderDetails(pair.second.toString())
                        .map { order -> Pair(pair.first, order) }
                }.onBackpressureBuffer(),
            { pair -> pair.second.items.forEach { orderProduct -> Analytics.trackEventWithData(AnalyticsEventType.AF_PURCHASE, CustomParams(appsFlyerAnalyticsManager.buildPurchaseParams(pair.first, pair.second, orderProduct))) } },
            { error ->
                Timber.e(error)
                // The launch is also recorded on failure; an empty purchase list, for instance,
                // makes first() throw and ends up here.
                trackManager.recordLaunch()
            }
        )
    }

    fun handlePaymentUrl(url: String, isSuccess: Boolean) {
        if (isSuccess)
            view.showSuccessView()
        else
            view.loadUrl(url)
    }

    fun completePayment(cart: Checkout) {
        val currentView = view
        // A null view skips the whole block without setting the flag, so a later call with an
        // attached view can still complete.
        if (!paymentStarted && currentView != null) {
            paymentStarted = true
            currentView.setPaymentFinishedState()
            currentView.loadUrl("")
            currentView.hideWebView()
            currentView.showClearCartProgressView()
            appsFlyerAnalyticsManager.trackUserStatus(true)
            trackPurchase(cart)
            // Both callbacks show the success view, so a failed cart refresh does not leave the
            // user on the progress view.
            subscribe(cartProvider.fetchProductsByIds(ProductIdsBody(null)),
                {
                    view.showSuccessView()
                },
                {
                    view.showSuccessView()
                })
        }
    }
}
