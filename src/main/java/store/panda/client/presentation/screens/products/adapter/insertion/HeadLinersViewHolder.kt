/*
 * Renders one product image for HeadLinersAdapter, hiding restricted products behind a blurred
 * drawable and an overlay view. Each bind installs a fresh ClickListener that forwards the product
 * and its markers to the listener, then reports an impression to the tracker.
 */
package store.panda.client.presentation.screens.products.adapter.insertion

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.presentation.products.insertion.InsertionListener
import store.panda.client.presentation.products.insertion.OrderTrackTouchListener
import store.panda.client.presentation.util.ImageLoader

internal class HeadLinersViewHolder(private val rootView: View, private val trackManager: AnalyticsTracker) : RecyclerView.ViewHolder(rootView) {

    @BindView(R.id.imageViewProductImage)
    lateinit var imageView: ImageView
    @BindView(R.id.view_adult_block)
    lateinit var viewAdultContent: View

    /**
     * Holds the listener and entity from one bind; replacing it on the next bind keeps a recycled
     * holder from reporting the previous product.
     */
    class ClickListener(val listener: InsertionListener?, val entity: MarkedProduct) : View.OnClickListener {
        override fun onClick(v: View) {
            listener?.onProductTracked(entity.product, entity.markers)
        }
    }

    init {
        // The views must be bound before the next line touches imageView.
        ButterKnife.bind(this, rootView)
        imageView.setOnTouchListener(OrderTrackTouchListener())
    }

    fun bind(entity: MarkedProduct, isAllowed: Boolean, listener: InsertionListener?) {
        if (isAllowed) {
            ImageLoader.loadWithRounding(imageView, entity.product.image, R.drawable.ic_insertion_placeholder)
            viewAdultContent.visibility = View.GONE
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.blurred_content))
            viewAdultContent.visibility = View.VISIBLE
        }
        imageView.setOnClickListener(ClickListener(listener, entity))
        // This runs on every bind, so a row scrolled off and back in is reported again.
        trackManager.trackProductImpression(entity.product, isAllowed, entity.markers, false)
    }
}
