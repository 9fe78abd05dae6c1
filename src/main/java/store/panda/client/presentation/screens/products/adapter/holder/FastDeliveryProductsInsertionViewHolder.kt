/*
 * Binds one fast-delivery insertion row in a product list: a title with an icon, a horizontal
 * product carousel, and an optional button that reports the insertion's metadata when tapped. The
 * constructor sets up the carousel once per holder, with the layout manager, snapping, a deferred
 * spacing decoration and a shared touch listener. bind can run many times on the same holder, and
 * each call swaps in a fresh InsertionProductAdapter built from the insertion's product list.
 * Because the holder is reused, bind sets the button's visibility on every call, so a row recycled
 * from an item that had a button hides it again when the new item has none.
 */
package store.panda.client.presentation.screens.products.adapter.holder

import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.data.model.ContentRatingAgreement
import store.panda.client.data.model.FastDeliveryProducts
import store.panda.client.data.model.InsertionMetaData
import store.panda.client.presentation.screens.products.adapter.products.InsertionProductAdapter
import store.panda.client.presentation.views.CenterZoomHorizontalLinearLayoutManager
import store.panda.client.presentation.views.ProductCardSpacingDecoration
import store.panda.client.presentation.products.insertion.InsertionListener
import store.panda.client.presentation.products.insertion.OnOrderListener
import store.panda.client.presentation.products.insertion.OrderTrackTouchListener

class FastDeliveryProductsInsertionViewHolder(
        itemView: View,
        private val actionViewTrackManager: AnalyticsTracker
) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.iv_icon)
    internal lateinit var imageViewIcon: ImageView
    @BindView(R.id.tv_title)
    internal lateinit var textViewTitle: TextView
    @BindView(R.id.tv_timer)
    internal lateinit var textViewTimer: TextView
    @BindView(R.id.rv_products)
    internal lateinit var recyclerViewProducts: RecyclerView
    @BindView(R.id.tv_all)
    internal lateinit var textViewToAll: TextView

    private val snapHelper: ProductCardSpacingDecoration
    private val layoutManager: CenterZoomHorizontalLinearLayoutManager
    private val touchListener: OrderTrackTouchListener

    init {
        snapHelper = ProductCardSpacingDecoration(itemView.context)
        layoutManager = CenterZoomHorizontalLinearLayoutManager(itemView.context, false)
        touchListener = OrderTrackTouchListener()
        ButterKnife.bind(this, itemView)
        LinearSnapHelper().attachToRecyclerView(recyclerViewProducts)
        // The decoration is added through post, so it is attached on a later pass of the UI
        // thread's message queue rather than during construction. It is added here once per
        // holder, so repeated bind calls never stack extra decorations.
        recyclerViewProducts.post { recyclerViewProducts.addItemDecoration(snapHelper) }
        // One OrderTrackTouchListener instance handles touches on both the carousel and the whole
        // row, so any state it keeps is shared between the two.
        recyclerViewProducts.setOnTouchListener(touchListener)
        itemView.setOnTouchListener(touchListener)
    }

    fun bind(
            markers: EventMarkers,
            insertion: FastDeliveryProducts,
            metaData: InsertionMetaData?,
            contentRatingAgreement: ContentRatingAgreement,
            onProductClickListener: InsertionListener,
            onInsertionWithProductsClickListener: OnOrderListener
    ) {
        // A new adapter is created on every bind. The layout manager assigned below is the same
        // instance across all binds of this holder.
        val adapter = InsertionProductAdapter(
                insertion.list,
                contentRatingAgreement,
                onProductClickListener,
                markers,
                actionViewTrackManager
        )

        imageViewIcon.visibility = View.VISIBLE
        textViewTitle.setText(insertion.title)
        textViewTitle.visibility = View.VISIBLE
        recyclerViewProducts.layoutManager = layoutManager
        recyclerViewProducts.adapter = adapter
        // Tells RecyclerView that changes to the adapter's content will not change the carousel's
        // own size.
        recyclerViewProducts.setHasFixedSize(true)

        // The button needs both a button model and metadata. The click handler must report a
        // non-null InsertionMetaData, so a missing metaData hides the button even when the
        // insertion defines one.
        if (insertion.viewProductsButton != null && metaData != null) {
            textViewToAll.visibility = View.VISIBLE
            textViewToAll.text = insertion.viewProductsButton.title
            textViewToAll.setOnClickListener(
                    InsertionClickListener(
                            insertion,
                            metaData,
                            onInsertionWithProductsClickListener
                    )
            )
        } else {
            // This reset matters for a recycled holder that showed the button for an earlier item.
            // The old click listener stays attached, but a GONE view receives no clicks.
            textViewToAll.visibility = View.GONE
        }
    }

    /**
     * Forwards a tap to onOrderSelected with the metadata captured at bind time. The insertion
     * argument is not kept, and the clicked view is ignored.
     */
    private class InsertionClickListener(insertion: FastDeliveryProducts, private val metaData: InsertionMetaData, private val listener: OnOrderListener) : View.OnClickListener {

        override fun onClick(view: View?) {
            listener.onOrderSelected(metaData)
        }
    }
}
