/*
 * Binds a product-of-the-day insertion row: a title, a horizontal product carousel, and an
 * optional button that hands the row's metadata to an order listener on tap. One-time setup in the
 * constructor prepares the carousel: layout manager, snapping, a posted spacing decoration and one
 * touch listener for the carousel and the row. bind, which can run many times on a reused holder,
 * attaches a new InsertionProductAdapter for the insertion's list and shows or hides the button on
 * each call.
 */
package store.panda.client.presentation.screens.products.adapter.holder

import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.data.model.ContentRatingAgreement
import store.panda.client.data.model.InsertionMetaData
import store.panda.client.data.model.ProductsOfADay
import store.panda.client.presentation.screens.products.adapter.products.InsertionProductAdapter
import store.panda.client.presentation.views.CenterZoomHorizontalLinearLayoutManager
import store.panda.client.presentation.views.ProductCardSpacingDecoration
import store.panda.client.presentation.products.insertion.InsertionListener
import store.panda.client.presentation.products.insertion.OnOrderListener
import store.panda.client.presentation.products.insertion.OrderTrackTouchListener

class ProductOfADayInsertionViewHolder(
        itemView: View,
        private val actionViewTrackManager: AnalyticsTracker
) : RecyclerView.ViewHolder(itemView) {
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

    /**
     * ButterKnife.bind fills the lateinit view fields, so every line that touches
     * recyclerViewProducts must follow it. Only the context is needed to build the three helpers
     * before it.
     */
    init {
        snapHelper = ProductCardSpacingDecoration(itemView.context)
        layoutManager = CenterZoomHorizontalLinearLayoutManager(itemView.context, false)
        touchListener = OrderTrackTouchListener()
        ButterKnife.bind(this, itemView)
        LinearSnapHelper().attachToRecyclerView(recyclerViewProducts)
        // The decoration is added via post, so it goes on in a later UI-thread message rather than
        // immediately. Because this is in init, it is added once per holder and never duplicated
        // by bind.
        recyclerViewProducts.post { recyclerViewProducts.addItemDecoration(snapHelper) }
        // A single touch listener is shared by the carousel and the row view, so both report to
        // the same object.
        recyclerViewProducts.setOnTouchListener(touchListener)
        itemView.setOnTouchListener(touchListener)
    }

    fun bind(
            markers: EventMarkers,
            insertion: ProductsOfADay,
            metaData: InsertionMetaData?,
            contentRatingAgreement: ContentRatingAgreement,
            onProductClickListener: InsertionListener,
            onInsertionWithProductsClickListener: OnOrderListener
    ) {
        // A new adapter is built for every bind call, while the layout manager is one instance
        // reused for the life of the holder.
        val adapter = InsertionProductAdapter(
                insertion.list,
                contentRatingAgreement,
                onProductClickListener,
                markers,
                actionViewTrackManager
        )

        textViewTitle.setText(insertion.title)
        textViewTitle.visibility = View.VISIBLE
        recyclerViewProducts.layoutManager = layoutManager
        recyclerViewProducts.adapter = adapter
        // Lets RecyclerView skip re-measuring itself when adapter content changes.
        recyclerViewProducts.setHasFixedSize(true)

        // The button is shown only when a button model and metadata are both present, because the
        // click handler requires non-null metadata.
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
            // The explicit GONE clears a button left visible by a previously bound item. Its old
            // listener stays attached but gets no clicks while hidden.
            textViewToAll.visibility = View.GONE
        }
    }

    /**
     * Passes the metadata saved at bind time to onOrderSelected. Neither the insertion argument
     * nor the clicked view is used after construction.
     */
    private class InsertionClickListener(
            insertion: ProductsOfADay,
            private val metaData: InsertionMetaData,
            private val listener: OnOrderListener
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            listener.onOrderSelected(metaData)
        }
    }
}
