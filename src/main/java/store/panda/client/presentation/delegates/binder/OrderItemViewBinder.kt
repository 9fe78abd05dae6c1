/*
 * Fills an order list row with the order id, item count, total price, cash-on-delivery marker,
 * image and status. initialize must run before bind, because it stores the row view and lets
 * ButterKnife fill the lateinit view fields. Without it, bind fails on an uninitialized property.
 * Row taps are forwarded to the OrderItemListener given at initialization.
 */
package store.panda.client.presentation.delegates.binder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.Order
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.OrderStatusBinder
import store.panda.client.presentation.util.PriceFormatter
import store.panda.client.presentation.views.OrderStatusView

class OrderItemViewBinder {

    @BindView(R.id.text_view_order_id)
    lateinit var textViewOrderId: TextView

    @BindView(R.id.text_view_order_price)
    lateinit var textViewOrderPrice: TextView

    @BindView(R.id.text_view_order_count)
    lateinit var textViewOrderCount: TextView

    @BindView(R.id.view_cod)
    lateinit var viewCod: View

    @BindView(R.id.image_view)
    lateinit var imageView: ImageView

    @BindView(R.id.view_order_status)
    lateinit var orderStatusView: OrderStatusView

    private var listener: OrderItemListener? = null

    private lateinit var itemView: View

    /**
     * The listener may be null. In that case bind attaches no click handler.
     */
    fun initialize(itemView: View, listener: OrderItemListener?) {
        this.itemView = itemView
        this.listener = listener
        ButterKnife.bind(this, itemView)
    }

    fun bind(order: Order) {
        val context = itemView.context

        // When totals is missing, the count falls back to 0. That 0 is passed both as the plural
        // selector and as the format argument.
        val numberOfItems = order.totals?.numberOfItems ?: 0

        textViewOrderId.text = order.id.toString()
        textViewOrderCount.text = context.resources.getQuantityString(R.plurals.plural_order_details_amount, numberOfItems, numberOfItems)
        textViewOrderPrice.text = PriceFormatter.formatPrice(order.totals?.sum, context)

        // Only the exact string "cod" shows the marker. Any other value, including null, hides it
        // with GONE.
        viewCod.visibility = if (order.paymentType == "cod") View.VISIBLE else View.GONE

        // With a null listener, no handler is set, so a handler left by an earlier bind on the
        // same itemView stays attached.
        listener?.let {
            itemView.setOnClickListener { _ ->
                it.onOrderClick(order.id.toString())
            }
        }

        ImageLoader.loadResizedRounded(imageView, order.image, 2, R.drawable.ic_camera)
        OrderStatusBinder.bindStatus(orderStatusView, order.status)
    }

    /**
     * Clears the status view without binding a new status.
     */
    fun hideOrderStatus() {
        OrderStatusBinder.clearStatusView(orderStatusView)
    }

}
