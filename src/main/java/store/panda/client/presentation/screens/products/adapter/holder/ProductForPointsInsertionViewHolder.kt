/*
 * Binds a products-for-points insertion row: a title, a horizontal product carousel, and an
 * optional button that passes the row's metadata to an order listener when tapped. Carousel wiring
 * is done once in the constructor. bind may be called repeatedly on the same holder, and each time
 * it installs a new InsertionProductAdapter over the insertion's list. Every bind decides the
 * button's visibility again, so state left from a previously bound item does not leak into the
 * next one.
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
import store.panda.client.data.model.ProductsForPoints
import store.panda.client.presentation.screens.products.adapter.products.InsertionProductAdapter
import store.panda.client.presentation.views.CenterZoomHorizontalLinearLayoutManager
import store.panda.client.presentation.views.ProductCardSpacingDecoration
import store.panda.client.presentation.products.insertion.InsertionListener
import store.panda.client.presentation.products.insertion.OnOrderListener
import store.panda.client.presentation.products.insertion.OrderTrackTouchListener

class ProductForPointsInsertionViewHolder(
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

    init {
        snapHelper = ProductCardSpacingDecoration(itemView.context)
        layoutManager = CenterZoomHorizontalLinearLayoutManager(itemView.context, false)
        touchListener = OrderTrackTouchListener()
        ButterKnife.bind(this, itemView)
        LinearSnapHelper().attachToRecyclerView(recyclerViewProducts)
        // Posting defers adding the decoration to a later run of the UI thread's queue. Since this
        // happens in the constructor, each holder adds it exactly once.
        recyclerViewProducts.post({ recyclerViewProducts.addItemDecoration(snapHelper) })
        // The same listener object receives touches from the carousel and from the row, so both
        // feed one shared instance.
        recyclerViewProducts.setOnTouchListener(touchListener)
        itemView.setOnTouchListener(touchListener)
    }

    fun bind(
            markers: EventMarkers,
            insertion: ProductsForPoints,
            metaData: InsertionMetaData?,
            contentRatingAgreement: ContentRatingAgreement,
            onProductClickListener: InsertionListener,
            onInsertionWithProductsClickListener: OnOrderListener
    ) {
        // Each bind builds its own adapter from insertion.list. By contrast, the layoutManager set
        // below is reused from the constructor.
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
        // Declares that adapter updates will not resize the RecyclerView itself.
        recyclerViewProducts.setHasFixedSize(true)

        // Both conditions are required, since InsertionClickListener takes a non-null
        // InsertionMetaData. If either is missing, the else branch hides the button.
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
            // Hiding the button explicitly undoes a VISIBLE state left by a previous item on a
            // recycled holder. The earlier click listener remains set but cannot fire while the
            // view is GONE.
            textViewToAll.visibility = View.GONE
        }
    }

    /**
     * On click, it reports only the stored metaData through onOrderSelected. The insertion
     * parameter is not stored.
     */
    private class InsertionClickListener(
            insertion: ProductsForPoints,
            private val metaData: InsertionMetaData,
            private val listener: OnOrderListener
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            listener.onOrderSelected(metaData)
        }
    }
}
