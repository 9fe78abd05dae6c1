/*
 * Drives a screen for changing the delivery address of a purchase. It loads the address list,
 * preselects the purchase's current address and enables applying it. A one-second timer counts
 * down to a deadline and locks editing once the deadline passes. The `editLocked` flag links the
 * two flows: a list loaded after the lock keeps the apply button disabled. Confirming sends the
 * purchase and address ids through `orderHistoryProvider` and closes the screen with the chosen
 * address on success.
 */
package store.panda.client.presentation.screens.addresses.changeaddress

import java.util.Date
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.Address
import store.panda.client.data.remote.misc.PlaceholderResponse
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.util.SubscriptionUtils
import store.panda.client.repository.AddressRequests
import store.panda.client.repository.OrderRequests

class ChangeOrderAddressPresenter(
    private val addressProvider: AddressRequests,
    private val orderHistoryProvider: OrderRequests
) : BasePresenter<ChangeAddressView>() {
    /**
     * Holds only the countdown timer's subscription, so `onDetach` and `unsubscribe` stop the
     * timer alone; the list and change requests go through the base `subscribe`.
     */
    private var subscription: Subscription? = null
    /**
     * Becomes true only when the timer expires; `startTimer` resets it to false.
     */
    private var editLocked = false

    fun initAddresses(purchaseId: String, currentAddressId: String) {
        loadAddresses(purchaseId, currentAddressId)
    }

    override fun onDetach() {
        super.onDetach()
        SubscriptionUtils.unsubscribeIfActive(subscription)
    }


    fun openAddressCreate(){
        view.startAddressCreateScreen()
    }

    fun close() {
        view.finishScreen()
    }

    fun unsubscribe() {
        SubscriptionUtils.unsubscribeIfActive(subscription)
    }

    // Ticks every second until the deadline passes, then locks the apply button.
    fun startTimer(till: Date) {
        // Cancels any earlier countdown so two timers never update the view at once.
        SubscriptionUtils.unsubscribeIfActive(subscription)
        editLocked = false
        // The initial delay of 0 makes the first tick immediate. `onBackpressureDrop` skips ticks
        // that arrive while the main thread is still busy with a previous one.
        subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .onBackpressureDrop()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val current = Date()
                // `before` is strict: with `till` at 10:00:05, a tick at 10:00:03 updates the
                // timer, but a tick at exactly 10:00:05 takes the lock branch.
                if (current.before(till)) {
                    view.updateTimer(current, till)
                } else {
                    SubscriptionUtils.unsubscribeIfActive(subscription)
                    editLocked = true
                    view.showDisabledTimer()
                    view.disableApplyButton()
                }
            }, { Timber.e(it) })
    }

    fun loadAddresses(purchaseId: String, currentAddressId: String) {
        // The button starts disabled and is enabled only when the current address is found in the
        // list and editing is not locked.
        view.disableApplyButton()
        view.showProgressScreen()
        subscribe(addressProvider.getAddresses2(), object : Subscriber<List<Address>>() {
            override fun onNext(addresses: List<Address>) {

                view.showDataScreen()
                if (!addresses.isEmpty()) {
                    view.showAddresses(addresses, currentAddressId, purchaseId)
                    view.showAddAddressButton()

                    view.showApplyButton()

                    // If no address matches `currentAddressId`, nothing is selected and apply
                    // stays disabled.
                    val address = addresses.firstOrNull { it.id.equals(currentAddressId) }
                    if (address != null) {
                        view.selectAddress(address)
                        if (!editLocked) {
                            view.enableApplyButton()
                        }
                    }
                } else {
                    // With an empty list, neither the add button nor the apply button is shown
                    // here.
                    view.showAddresses(addresses, currentAddressId, purchaseId)
                }
            }

            override fun onError(e: Throwable) {
                view.showErrorScreen()
                Timber.e(e)
            }

            override fun onCompleted() {}
        })
    }

    fun changeAddress(purchaseId: String, address: Address) {
        Analytics.trackEventWithAttributes(
            Analytics.AnalyticsEventType.ACTION_CHANGE_PURCHASE_ADDRESS_CONFIRM,
            Parameter("purchaseId", purchaseId),
            Parameter("addressId", address.id)
        )

        view.showProgressState()
        // Errors are shown as a change error and are not logged, unlike list loading.
        subscribe(orderHistoryProvider.rateOrder(purchaseId, address.id), object : Subscriber<PlaceholderResponse>() {
            override fun onNext(ignored: PlaceholderResponse) {
                view.hideProgressState()
                view.finishScreen(purchaseId, address)
            }

            override fun onError(e: Throwable) {
                view.hideProgressState()
                view.showAddressChangeError()
            }

            override fun onCompleted() {}
        })
    }

    fun showAddedAddress(address: Address, addresses: List<Address>) {
        view.addAddressItem(address)
        view.selectAddress(address)
        // An empty `addresses` means `loadAddresses` took its empty branch and never showed the
        // add button, so it is shown now.
        if (addresses.isEmpty()) {
            view.showAddAddressButton()
        }
        view.showApplyButton()
    }

    fun enableApplyIfEditable(address: Address, deliveryEditTill: Date) {
        // Compares against the current time, not `editLocked`; the `address` argument is not used.
        if (Date().before(deliveryEditTill)) {
            view.enableApplyButton()
        }
    }
}
