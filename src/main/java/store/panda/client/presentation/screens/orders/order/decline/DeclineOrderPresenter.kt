package store.panda.client.presentation.screens.orders.order.decline

import store.panda.client.data.model.Purchase
import store.panda.client.data.remote.params.RefundPostParams
import store.panda.client.orders.countdown.CancelDateFormatter
import store.panda.client.orders.countdown.FormatResult
import store.panda.client.presentation.base.BasePresenter
import java.util.Date

/**
 * Decline sheet: lists the purchase's orders, keeps which of them (or the whole purchase) are
 * picked, and on confirmation hands a DeclineData to the orders screen through the target subject.
 */
class DeclineOrderPresenter(
        private val declineTargetSubject: DeclineTargetSubject,
        private val cancelDateFormatter: CancelDateFormatter
) : BasePresenter<DeclineView>() {

    private var purchase: Purchase? = null
    private var targetScreen: String? = null
    private var declinePurchase = false
    private val selectedOrders = LinkedHashSet<Long>()

    fun loadOrders(purchase: Purchase, targetScreen: String?) {
        this.purchase = purchase
        this.targetScreen = targetScreen
        view.setRefreshing(true)
        val items = ArrayList<BaseDeclineEntity>()
        purchase.orders.forEach { items += DeclineOrderEntity(it) }
        view.setRefreshing(false)
        if (items.isEmpty()) {
            view.showEmptyState()
            return
        }
        // the selector for the whole purchase comes first
        items.add(0, DeclineSelectorEntity())
        view.showItems(items)
    }

    fun onDeclineChanged(checked: Boolean, item: BaseDeclineEntity) {
        when (item) {
            is DeclineSelectorEntity -> declinePurchase = checked
            is DeclineOrderEntity -> if (checked) selectedOrders += item.order.id else selectedOrders -= item.order.id
        }
    }

    /**
     * Time left to decline, counted down to the purchase's declinableTill.
     */
    fun getRemainingTime(): FormatResult {
        return cancelDateFormatter.formatRemaining(purchase?.declinableTill ?: Date())
    }

    fun onDeclineConfirmed(nothingSelectedMessage: String) {
        val purchase = purchase ?: return
        if (!declinePurchase && selectedOrders.isEmpty()) {
            view.showError(nothingSelectedMessage)
            return
        }
        val wholePurchase = declinePurchase || selectedOrders.size == purchase.orders.size
        declineTargetSubject.emitTarget(DeclineData(RefundPostParams(selectedOrders.toList()), targetScreen, purchase.id, wholePurchase))
        view.requestDismiss()
    }

    fun onCloseClicked() {
        view.requestDismiss()
    }
}
