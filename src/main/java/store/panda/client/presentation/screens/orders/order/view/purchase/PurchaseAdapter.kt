/*
 * Drives a RecyclerView list of purchase rows, each a PurchaseWrapper whose type picks both the
 * view holder made in onCreateViewHolder and the cast applied to its content in onBindViewHolder.
 * setOrderListeners must be called before any view holder is created, because the history status
 * and the listener are lateinit. Header rows wait in purchaseHeaders until setPurchases moves them
 * to the top. The other methods find rows by type and order id, change items or their content, and
 * send matching change notifications so that bound holders redraw.
 */
package store.panda.client.presentation.screens.orders.order.view.purchase

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import java.util.Date
import ru.pandao.client.R
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.data.model.InfoBlock
import store.panda.client.data.model.Order
import store.panda.client.data.model.OrderDetails
import store.panda.client.data.model.ItemCount
import store.panda.client.paging.BaseItemAdapter
import store.panda.client.presentation.delegates.binder.OrderItemListener
import store.panda.client.orders.purchase.item.PurchaseStatusItem
import store.panda.client.orders.purchase.item.PurchaseEmptyItem
import store.panda.client.orders.purchase.item.PurchaseOrderInfoItem
import store.panda.client.orders.purchase.item.PurchaseProductItem
import store.panda.client.orders.purchase.item.PurchaseNoteItem
import store.panda.client.orders.purchase.item.PurchaseDateItem
import store.panda.client.presentation.screens.orders.order.view.order.ConfirmViewHolder
import store.panda.client.presentation.screens.orders.order.view.order.DeliveryTimeViewHolder
import store.panda.client.presentation.screens.orders.order.view.order.EditViewHolder
import store.panda.client.presentation.screens.orders.order.view.order.EmptyViewHolder
import store.panda.client.presentation.screens.orders.order.view.order.OrderViewHolder
import store.panda.client.presentation.screens.orders.order.view.order.ProtectionProlongationViewHolder
import store.panda.client.presentation.screens.orders.order.view.order.TimeViewHolder
import store.panda.client.presentation.screens.orders.order.pager.OrderStatus
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper.Companion.VIEW_TYPE_EMPTY
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper.Companion.VIEW_TYPE_PROTECTION_PROLONGATION
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper.Companion.VIEW_TYPE_PURCHASE_DATE
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper.Companion.VIEW_TYPE_PURCHASE_DELIVERY_TIME
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper.Companion.VIEW_TYPE_PURCHASE_INFO
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper.Companion.VIEW_TYPE_PURCHASE_NOTE
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper.Companion.VIEW_TYPE_PURCHASE_ORDER_INFO
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper.Companion.VIEW_TYPE_PURCHASE_PRODUCT
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper.Companion.VIEW_TYPE_PURCHASE_STATUS
import store.panda.client.presentation.util.DurationFormatter

/**
 * The analytics tracker is passed only to OrderViewHolder rows, and the duration formatter only to
 * EditViewHolder rows.
 */
class PurchaseAdapter(private val actionViewTrackManager: AnalyticsTracker,
                      private val timerFormatter: DurationFormatter
) : BaseItemAdapter<PurchaseWrapper<out PurchaseItem>, RecyclerView.ViewHolder>() {

    private lateinit var orderHistoryType: OrderStatus
    private lateinit var onOrderClickListener: OrderItemListener
    /**
     * Holds headers back from items until setPurchases decides to show them; setHeaders replaces
     * this whole list each time.
     */
    private val purchaseHeaders = ArrayList<PurchaseWrapper<out PurchaseItem>>()

    /**
     * Must run before the RecyclerView creates its first holder. Every branch of
     * onCreateViewHolder except date, separator and delivery time reads onOrderClickListener, and
     * product rows also read orderHistoryType. Both are lateinit and throw
     * UninitializedPropertyAccessException if read before this call.
     */
    fun setOrderListeners(orderHistoryType: OrderStatus, onOrderClickListener: OrderItemListener) {
        this.orderHistoryType = orderHistoryType
        this.onOrderClickListener = onOrderClickListener
    }

    /**
     * The wrapper's type is used as the view type, so it must be one of the constants handled in
     * onCreateViewHolder; any other value makes creation throw IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    /**
     * Only holders currently attached at positions 0 until the item count are found. Recycled or
     * offscreen positions return null, and non-product rows fail the safe cast, so both are
     * skipped.
     */
    fun unbindOrderViews(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        for (i in 0 until items.count()) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
            (viewHolder as? OrderViewHolder)?.unbind()
        }
    }

    fun setHeaders(headers: List<PurchaseWrapper<out PurchaseItem>>) {
        purchaseHeaders.clear()
        purchaseHeaders.addAll(headers)
    }

    /**
     * Empties items through the base clear and redraws everything. purchaseHeaders is left
     * untouched, so headers set earlier can still be inserted by the next setPurchases.
     */
    fun reload() {
        clear()
        notifyDataSetChanged()
    }

    /**
     * Scans from the end and removes only the last row of type 2, which is the value of
     * VIEW_TYPE_PURCHASE_INFO; the break stops after one removal. With types [2, 4, 2], only index
     * 2 is removed and notified.
     */
    fun removePurchaseInfo() {
        for (i in items.size - 1 downTo 0) {
            val wrapper = items[i]
            if (wrapper.type == 2) {
                items.remove(wrapper)
                notifyItemRemoved(i)
                break
            }
        }
    }

    /**
     * Only sends notifications: each order-info row whose date is still after the current time
     * gets notifyItemChanged, so EditViewHolder rebinds and recomputes its countdown and cancel
     * button. Rows whose date has already passed are not notified by this method.
     */
    fun removeExpiredEditItems() {
        val now = Date()
        for (i in items.indices) {
            val wrapper = items[i]
            if (wrapper.type == VIEW_TYPE_PURCHASE_ORDER_INFO && (wrapper.content as PurchaseOrderInfoItem).date.after(now)) notifyItemChanged(i)
        }
    }

    /**
     * Each type inflates its own layout with attachToRoot false, because RecyclerView attaches the
     * view itself. The date and delivery-time types share item_order_time but get different
     * holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_PROTECTION_PROLONGATION -> {
                val protectionProlongationItemView = layoutInflater.inflate(R.layout.item_protection_prolongation, parent, false)
                ProtectionProlongationItemViewHolder(protectionProlongationItemView, onOrderClickListener)
            }
            VIEW_TYPE_PURCHASE_INFO -> {
                val infoBlock = layoutInflater.inflate(R.layout.item_purchase_info_block, parent, false)
                InfoBlockViewHolder(infoBlock, onOrderClickListener)
            }
            VIEW_TYPE_PURCHASE_DATE -> {
                val view = layoutInflater.inflate(R.layout.item_order_time, parent, false)
                TimeViewHolder(view)
            }
            VIEW_TYPE_PURCHASE_PRODUCT -> {
                val view = layoutInflater.inflate(R.layout.item_order, parent, false)
                OrderViewHolder(view, orderHistoryType, onOrderClickListener, actionViewTrackManager)
            }
            VIEW_TYPE_PURCHASE_ORDER_INFO -> {
                val view = layoutInflater.inflate(R.layout.item_order_edit, parent, false)
                EditViewHolder(view, timerFormatter, onOrderClickListener)
            }
            VIEW_TYPE_EMPTY -> {
                val view = layoutInflater.inflate(R.layout.item_order_separator, parent, false)
                EmptyViewHolder(view)
            }
            VIEW_TYPE_PURCHASE_STATUS -> {
                val view = layoutInflater.inflate(R.layout.item_orders_confirm, parent, false)
                ConfirmViewHolder(view, onOrderClickListener)
            }
            VIEW_TYPE_PURCHASE_NOTE -> {
                val view = layoutInflater.inflate(R.layout.item_orders_protection_prolongation, parent, false)
                ProtectionProlongationViewHolder(view, onOrderClickListener)
            }
            VIEW_TYPE_PURCHASE_DELIVERY_TIME -> {
                val view = layoutInflater.inflate(R.layout.item_order_time, parent, false)
                DeliveryTimeViewHolder(view)
            }
            else -> throw(IllegalStateException("Unknown view type: $viewType"))
        }
    }

    /**
     * Only product rows whose product is an OrderDetails with a matching id are considered. The
     * first match has pendingState set in place and is notified, then the method returns, so later
     * duplicates keep their old state. If nothing matches, nothing changes.
     */
    fun setOrderPendingState(orderId: String, isPending: Boolean) {
        for (i in items.indices) {
            val wrapper = items[i]
            if (wrapper.type == VIEW_TYPE_PURCHASE_PRODUCT) {
                (wrapper.content as PurchaseProductItem).product.let {
                    if (it is OrderDetails && it.id == orderId) {
                        it.pendingState = isPending
                        notifyItemChanged(i)
                        return
                    }
                }
            }
        }
    }

    /**
     * Leaves items unchanged and only rebinds. A note row matches when its text equals orderId,
     * and updateOrder stores the order id string as that text.
     */
    fun refreshOrder(orderId: String) {
        val size = items.size

        for (i in 0 until size) {
            // Matches by the string form of the order id, so every matching entry is touched.
            if (items[i].type == VIEW_TYPE_PURCHASE_PRODUCT && (items[i].content as PurchaseProductItem).product.id.toString() == orderId
                    || items[i].type == VIEW_TYPE_PURCHASE_NOTE && (items[i].content as PurchaseNoteItem).text == orderId) {
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Replaces the order's product entry, and its protection note, with new wrappers around the given order.
     */
    fun updateOrder(order: Order) {
        val size = items.size
        for (i in 0 until size) {
            // Product rows match on id equality directly, while the note check below matches the
            // id's string form. Both replacements keep the row's purchaseId, so the row stays tied
            // to the same purchase.
            if (items[i].type == VIEW_TYPE_PURCHASE_PRODUCT && (items[i].content as PurchaseProductItem).product.id == order.id) {
                // The wrapper is rebuilt rather than edited because all fields of PurchaseWrapper
                // are vals.
                items[i] = PurchaseWrapper(VIEW_TYPE_PURCHASE_PRODUCT, PurchaseProductItem(order), items[i].purchaseId)
                notifyItemChanged(i)
            }
            if (items[i].type == VIEW_TYPE_PURCHASE_NOTE && (items[i].content as PurchaseNoteItem).text == order.id.toString()) {
                items[i] = PurchaseWrapper(VIEW_TYPE_PURCHASE_NOTE, PurchaseNoteItem(order.id.toString(), order.protection), items[i].purchaseId)
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Example: with headers [protection prolongation] and an empty purchases list, the header is
     * still inserted at index 0 and purchaseHeaders is emptied, so a second call does not add it
     * again. With no prolongation header and empty purchases, the headers stay pending.
     */
    fun setPurchases(purchases: List<PurchaseWrapper<out PurchaseItem>>) {
        // Pending headers go to the top once purchases arrive, or right away when a protection prolongation header is among them
        if (purchases.isNotEmpty() && purchaseHeaders.isNotEmpty()
                || purchaseHeaders.any { it.type == VIEW_TYPE_PROTECTION_PROLONGATION }) {
            items.addAll(0, purchaseHeaders)
            notifyItemRangeInserted(0, purchases.size)
            purchaseHeaders.clear()
        }
        // The position is read after any header insertion, so new purchases are appended after
        // those headers.
        val position = items.size
        addItems(purchases)
        notifyItemRangeInserted(position, purchases.size)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Content is cast by view type, so a wrapper built with a type that does not match its
        // content class throws ClassCastException here.
        super.onBindViewHolder(holder, position)
        when (getItemViewType(position)) {
            VIEW_TYPE_PROTECTION_PROLONGATION -> (holder as ProtectionProlongationItemViewHolder).bind(items[position].content as ItemCount)
            VIEW_TYPE_PURCHASE_INFO -> (holder as InfoBlockViewHolder).bind(items[position].content as InfoBlock)
            VIEW_TYPE_PURCHASE_DATE -> (holder as TimeViewHolder).bind(items[position].content as PurchaseDateItem)
            VIEW_TYPE_PURCHASE_PRODUCT -> (holder as OrderViewHolder).bind(items[position].content as PurchaseProductItem)
            VIEW_TYPE_PURCHASE_ORDER_INFO -> (holder as EditViewHolder).bind(items[position].content as PurchaseOrderInfoItem)
            VIEW_TYPE_EMPTY -> (holder as EmptyViewHolder).bind(items[position].content as PurchaseEmptyItem)
            VIEW_TYPE_PURCHASE_STATUS -> (holder as ConfirmViewHolder).bind(items[position].content as PurchaseStatusItem)
            VIEW_TYPE_PURCHASE_NOTE -> (holder as ProtectionProlongationViewHolder).bind(items[position].content as PurchaseNoteItem)
        }
    }

}
