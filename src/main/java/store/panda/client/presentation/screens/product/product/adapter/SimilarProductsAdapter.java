/*
 * RecyclerView adapter for a list of similar products. Every row is built by a
 * ProductViewHolderFactory and bound as a ProductInsertionViewHolder. Binding uses the item at the
 * position, event markers tagged "similar" with the tracking source as label, the availability
 * verdict from a ContentRatingAgreement, and the shared InsertionListener.
 */
package store.panda.client.presentation.screens.product.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.data.model.ContentRatingAgreement;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.presentation.screens.products.adapter.holder.ProductInsertionViewHolder;
import store.panda.client.paging.BaseItemAdapter;
import store.panda.client.presentation.products.insertion.InsertionListener;
import store.panda.client.presentation.products.insertion.ProductViewHolderFactory;

public class SimilarProductsAdapter extends BaseItemAdapter<ProductSummary, RecyclerView.ViewHolder> {

    /**
     * Read on every bind, so it must be set before the first row is bound.
     */
    private ContentRatingAgreement productAvailability;
    private InsertionListener actionListener;
    private String trackingSource;

    private final ProductViewHolderFactory viewHolderFactory;

    public SimilarProductsAdapter(ProductViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    /**
     * Refreshes all rows, because each row's allowed state depends on this value.
     */
    public void setProductAvailability(ContentRatingAgreement productAvailability) {
        this.productAvailability = productAvailability;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same similar-product holder. onBindViewHolder
        // casts it to ProductInsertionViewHolder.
        return viewHolderFactory.createSimilarProduct(parent, false);
    }

    public void setTrackingSource(String trackingSource) {
        this.trackingSource = trackingSource;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base adapter's bind runs before this row's own binding.
        super.onBindViewHolder(holder, position);
        ProductSummary product = getItems().get(position);

        // A new markers object is built for each bind. The label is the current trackingSource, so
        // a source set after rows are bound only reaches rows bound later.
        EventMarkers markers = EventMarkers.withCode(null, "similar");
        markers.setProductId("similar");
        markers.setLabel(trackingSource);

        ((ProductInsertionViewHolder) holder).bind(product, false, null, true, productAvailability.isProductAllowed(product), markers, actionListener);
    }

    /**
     * Not followed by a refresh, so rows that are already bound keep the listener they were given.
     */
    public void setActionListener(InsertionListener actionListener) {
        this.actionListener = actionListener;
    }
}
