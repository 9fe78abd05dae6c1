/*
 * Shows one shop's icon, rounded with a placeholder, and forwards clicks to the callback given at
 * bind time along with the markers fixed at construction.
 */
package store.panda.client.presentation.screens.products.adapter.insertion

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import ru.pandao.client.R
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.data.model.TopShopItemModel
import store.panda.client.presentation.products.insertion.OrderTrackTouchListener
import store.panda.client.presentation.screens.products.adapter.holder.ProductReviewCallback
import store.panda.client.presentation.util.ImageLoader

class ShopImageViewHolder(private val rootView: View, private val markers: EventMarkers?) : RecyclerView.ViewHolder(rootView) {

    /**
     * The inflated root is expected to be the ImageView itself; any other view type makes this
     * cast throw.
     */
    private val imageView: ImageView = rootView as ImageView

    init {
        rootView.setOnTouchListener(OrderTrackTouchListener())
    }

    fun bind(entity: TopShopItemModel, callback: ProductReviewCallback?) {
        ImageLoader.loadWithRounding(imageView, entity.shop.icon, R.drawable.ic_insertion_placeholder)
        // The click listener is replaced on each bind, so a recycled holder reports its current
        // shop.
        imageView.setOnClickListener({
            callback?.onReviewAction(entity.shop, markers!!)
        })
    }
}
