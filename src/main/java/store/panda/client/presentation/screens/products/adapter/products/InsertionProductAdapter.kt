/*
 * Shows a fixed list of product summaries given at construction, binding each with a shared
 * discount flag, its content-rating decision and the shared markers. Each bind also records an
 * impression, so rows are reported again when they are rebound after scrolling.
 */
package store.panda.client.presentation.screens.products.adapter.products

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.analytics.appsflyer.AnalyticsTracker
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.data.model.ContentRatingAgreement
import store.panda.client.data.model.ProductSummary
import store.panda.client.presentation.products.insertion.InsertionListener

class InsertionProductAdapter(
        items: List<ProductSummary>,
        private val contentRatingAgreement: ContentRatingAgreement,
        private val clickListener: InsertionListener,
        private val markers: EventMarkers,
        private val trackManager: AnalyticsTracker) : RecyclerView.Adapter<InsertionProductViewHolder>() {
    private val products: List<ProductSummary> = items
    /**
     * True when at least one product has a positive discount, and computed once because the list
     * never changes. Example: discounts 0, 15 and 0 give true, so the two undiscounted rows keep
     * the badge space.
     */
    private val hasDiscount = products.any { it.discount > 0 }

    override fun onBindViewHolder(holder: InsertionProductViewHolder, position: Int) {
        val product = products[position]
        val productAllowed = contentRatingAgreement.isProductAllowed(product)
        holder.bind(product, hasDiscount, productAllowed, markers)
        trackManager.trackProductImpression(product, productAllowed, markers, true)
    }

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsertionProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_insertion, parent, false)
        return InsertionProductViewHolder(view, clickListener)
    }
}
