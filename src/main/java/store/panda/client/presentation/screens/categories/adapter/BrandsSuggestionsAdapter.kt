/*
 * Binds a list of Shop items into brand cards. onCreateViewHolder inflates a card and gives the
 * click callback to a BrandsViewHolder, whose view fields ButterKnife fills in init.
 * onBindViewHolder passes the Shop at that position to bind. bind sets the click target, title,
 * icon and background, then reports a SHOP_VIEW analytics event. The item count and the lookups
 * both come from the brands list passed in at construction.
 */
package store.panda.client.presentation.screens.categories.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.Shop
import store.panda.client.presentation.util.ImageLoader

class BrandsSuggestionsAdapter(private val brands: List<Shop>,
                               private val onBrandClickListener: (brand: Shop) -> Unit) : RecyclerView.Adapter<BrandsSuggestionsAdapter.BrandsViewHolder>() {

    override fun onBindViewHolder(holder: BrandsViewHolder, position: Int) {
        holder.bind(brands[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandsViewHolder {
        return BrandsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_brand_in_search,parent,false), onBrandClickListener)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    class BrandsViewHolder(view: View,
                           private val onBrandClickListener: (brand: Shop) -> Unit) : RecyclerView.ViewHolder(view) {

        // Declared before init so that the binding below is not reset by the initializers
        @JvmField var textViewTitle: TextView? = null
        @JvmField var imageViewBackground: ImageView? = null
        @JvmField var imageViewIcon: ImageView? = null

        init {
            ButterKnife.bind(this, view)
        }

        fun bind(brand: Shop) {
            // The listener is replaced on every bind, so a recycled card reports the brand it now
            // shows, not the one it showed before.
            itemView.setOnClickListener { onBrandClickListener.invoke(brand) }

            textViewTitle!!.text = brand.title
            ImageLoader.loadWithoutSize(imageViewIcon!!, brand.icon)
            // The corner radius is read from an integer resource through the image view's own
            // context.
            ImageLoader.loadTopCropped(imageViewBackground!!, brand.image, imageViewBackground!!.context.resources.getInteger(R.integer.corner_radius))

            // The event is sent each time a card is bound, including rebinds while scrolling. For
            // example, a shop scrolled out of view and back in is reported twice.
            val params = listOf(Parameter("merchant_id", brand.id),
                    Parameter("is_verified", brand.isShopVerified.toString()),
                    Parameter("source", "search"))

            Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.SHOP_VIEW,params)
        }
    }
}
