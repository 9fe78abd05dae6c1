/*
 * Shows a list of products as small rounded images, each paired with the analytics markers given
 * alongside the list. setItems wraps every product in a MarkedProduct with the same markers.
 * onBindViewHolder passes each one to a HeadLinersViewHolder along with the content-rating
 * decision and the current click listener. setContentRatingAgreement must be called before the
 * first bind, because the agreement is a lateinit field that every bind reads.
 */
package store.panda.client.presentation.screens.products.adapter.insertion

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.data.model.ContentRatingAgreement
import store.panda.client.data.model.Product
import store.panda.client.presentation.products.insertion.InsertionListener

internal class HeadLinersAdapter(private val actionViewTrackManager: AnalyticsTracker) : RecyclerView.Adapter<HeadLinersViewHolder>() {

    private val items = mutableListOf<MarkedProduct>()
    private lateinit var contentRatingAgreement: ContentRatingAgreement
    /**
     * The listener is read on each bind rather than at creation, so a new listener reaches rows as
     * they are rebound.
     */
    private var clickListener: InsertionListener? = null

    fun setClickListener(listener: InsertionListener?) {
        clickListener = listener
    }

    override fun onBindViewHolder(viewHolder: HeadLinersViewHolder, position: Int) {
        val entity = items[position]

        viewHolder.bind(entity, contentRatingAgreement.isProductAllowed(entity.product), clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadLinersViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_image_small, parent, false)
        return HeadLinersViewHolder(view, actionViewTrackManager)
    }

    fun setItems(list: List<Product>?, markers: EventMarkers?) {
        // A null list leaves the adapter empty, and every item shares the same markers instance.
        items.clear()
        if (list != null) {
            items.addAll(list.map { MarkedProduct(it, markers) })
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setContentRatingAgreement(contentRatingAgreement: ContentRatingAgreement) {
        this.contentRatingAgreement = contentRatingAgreement
        notifyDataSetChanged()
    }
}
