/*
 * Shows top shops as a row of images whose clicks call a ProductReviewCallback with the shop and
 * the adapter's markers. setShops replaces the whole list and redraws it, and getShop reads one
 * entry by position.
 */
package store.panda.client.presentation.screens.products.adapter.insertion

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.data.model.TopShopItemModel
import store.panda.client.presentation.screens.products.adapter.holder.ProductReviewCallback

internal class ShopImageAdapter : RecyclerView.Adapter<ShopImageViewHolder>() {

    private var markers: EventMarkers? = null
    private val shops = mutableListOf<TopShopItemModel>()
    private var clickListener: ProductReviewCallback? = null

    /**
     * Markers are handed to each holder when it is created and are not refreshed on bind or
     * redraw, so this must be called before the holders are created for them to see it.
     */
    fun setMarkers(markers: EventMarkers?) {
        this.markers = markers
    }

    fun getShop(i: Int): TopShopItemModel {
        return shops[i]
    }

    fun setClickListener(callback: ProductReviewCallback?) {
        clickListener = callback
    }

    override fun onBindViewHolder(viewHolder: ShopImageViewHolder, position: Int) {
        viewHolder.bind(shops[position], clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_image, parent, false)
        return ShopImageViewHolder(view, markers)
    }

    fun setShops(list: List<TopShopItemModel>) {
        shops.clear()
        shops.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return shops.size
    }
}
