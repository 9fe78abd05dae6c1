/*
 * Shows a horizontal carousel of best-offer products with a title and an optional link to the full
 * list. The constructor builds the decoration, the layout manager and one shared touch listener
 * per holder. It also attaches a LinearSnapHelper so a fling settles on a card. bind runs on each
 * reuse: it installs a fresh adapter for the insertion's products and shows or hides the link by
 * its inputs.
 */
package store.panda.client.presentation.screens.products.adapter.holder

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.SnapHelper
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.data.model.BestOffers
import store.panda.client.data.model.ContentRatingAgreement
import store.panda.client.data.model.InsertionMetaData
import store.panda.client.presentation.products.insertion.InsertionListener
import store.panda.client.presentation.products.insertion.OnOrderListener
import store.panda.client.presentation.products.insertion.OrderTrackTouchListener
import store.panda.client.presentation.screens.products.adapter.products.InsertionProductAdapter
import store.panda.client.presentation.views.CenterZoomHorizontalLinearLayoutManager
import store.panda.client.presentation.views.ProductCardSpacingDecoration

class BestOffersInsertionViewHolder(itemView: View, private val actionViewTrackManager: AnalyticsTracker) :
        RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView
    @BindView(R.id.textViewTimer)
    lateinit var textViewTimer: TextView
    @BindView(R.id.recyclerViewProducts)
    lateinit var recyclerViewProducts: RecyclerView
    @BindView(R.id.textViewToAll)
    lateinit var textViewToAll: TextView

    private val itemDecoration: ProductCardSpacingDecoration
    private val layoutManager: CenterZoomHorizontalLinearLayoutManager
    private val touchListener: OrderTrackTouchListener

    init {

        val context = itemView.context
        // These objects need only the context, so they can be built before the views are bound.
        itemDecoration = ProductCardSpacingDecoration(context)
        layoutManager = CenterZoomHorizontalLinearLayoutManager(context, false)
        touchListener = OrderTrackTouchListener()

        ButterKnife.bind(this, itemView)

        // The snap helper and listeners are attached after ButterKnife.bind, because
        // recyclerViewProducts is lateinit and reading it earlier throws.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerViewProducts)
        // Posting delays adding the decoration until the view's message queue runs. Since init
        // runs once per holder, the spacing decoration is added only once however often bind is
        // called.
        recyclerViewProducts.post { recyclerViewProducts.addItemDecoration(itemDecoration) }
        recyclerViewProducts.setOnTouchListener(touchListener)
        // The same listener instance is set on both the list and the item view, so touches on
        // either reach one shared listener.
        itemView.setOnTouchListener(touchListener)
    }

    /**
     * A click forwards only the metadata to the listener.
     */
    private class InsertionClickListener(insertion: BestOffers, private val insertionMetaData: InsertionMetaData,
        private val onOrderListener: OnOrderListener) : View.OnClickListener {

        override fun onClick(view: View) {
            onOrderListener.onOrderSelected(insertionMetaData)
        }
    }

    fun bind(markers: EventMarkers, insertion: BestOffers, insertionMetaData: InsertionMetaData?, ratingAgreement: ContentRatingAgreement,
        onProductClickListener: InsertionListener, onInsertionWithProductsClickListener: OnOrderListener) {
        // A new adapter is built on every bind, so the carousel's content is replaced outright
        // when the holder is reused for another insertion.
        val adapter = InsertionProductAdapter(insertion.list, ratingAgreement, onProductClickListener, markers, actionViewTrackManager)
        textViewTitle.text = insertion.title
        textViewTitle.visibility = View.VISIBLE

        // The layout manager is owned by this holder, since a LayoutManager can be attached to
        // only one RecyclerView at a time.
        recyclerViewProducts.layoutManager = layoutManager
        recyclerViewProducts.adapter = adapter
        // Declares that adapter changes do not alter the list's own size, letting RecyclerView
        // skip relayout of its parent.
        recyclerViewProducts.setHasFixedSize(true)

        // The link needs both values: for example, a viewProductsButton with null metadata hides
        // it, because the click listener requires non-null metadata. The else branch also resets a
        // recycled holder that showed the link for an earlier insertion.
        if (insertion.viewProductsButton != null && insertionMetaData != null) {
            textViewToAll.visibility = View.VISIBLE
            textViewToAll.text = insertion.viewProductsButton?.title
            textViewToAll.setOnClickListener(InsertionClickListener(insertion, insertionMetaData, onInsertionWithProductsClickListener))
        } else {
            textViewToAll.visibility = View.GONE
        }
    }
}
