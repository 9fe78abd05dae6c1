/*
 * Binds recently shown products into rows for a RecyclerView list, pairing each item with
 * analytics markers and a content-rating check. For each row, onBindViewHolder asks the current
 * ContentRatingAgreement whether the product may be shown, hands that result to
 * LastShownProductViewHolder, and reports an impression to the AnalyticsTracker. setClickListener
 * must be called before view holders are created, and setCustomer before the first bind.
 */
package store.panda.client.presentation.screens.search.adapter.product;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pandao.client.R;

import store.panda.client.data.model.ContentRatingAgreement;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.analytics.appsflyer.AnalyticsTracker;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.paging.BaseItemAdapter;
import store.panda.client.presentation.products.insertion.InsertionListener;

public class LastShownProductAdapter extends BaseItemAdapter<ProductSummary, RecyclerView.ViewHolder> {

    private final AnalyticsTracker productActions;
    /**
     * Copied into each row's markers as the label on every bind, so a change shows up only in rows
     * bound afterwards.
     */
    private String searchQuery;
    /**
     * Captured by each view holder when it is created; holders built before a later
     * setClickListener keep the old value.
     */
    private InsertionListener clickListener;
    /**
     * Dereferenced on every bind, so it must be non-null before the list has items to show.
     */
    private ContentRatingAgreement customer;

    public LastShownProductAdapter(AnalyticsTracker productActions) {
        this.productActions = productActions;
    }

    public void setCustomer(ContentRatingAgreement customer) {
        this.customer = customer;
        // Rebinds every row because each row's allowed flag, and so its image and overlay, depends
        // on this agreement.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_last_shown, parent, false);
        // The listener is passed by value at creation; holders are recycled, not rebuilt, so later
        // listener changes do not reach them.
        return new LastShownProductViewHolder(view, clickListener);
    }

    public void setSearchQuery(String query) {
        searchQuery = query;
    }

    public void setClickListener(InsertionListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ProductSummary product2 = getItems().get(position);

        // A fresh markers object per bind keeps one row's label and product id from leaking into
        // another row's click handler.
        EventMarkers eventMarkers = EventMarkers.withCode(null, "search-recent");
        eventMarkers.setProductId("similar");
        eventMarkers.setLabel(searchQuery);
        boolean allowed = customer.isProductAllowed(product2);
        LastShownProductViewHolder lastShownProductViewHolder = (LastShownProductViewHolder) holder;
        lastShownProductViewHolder.bind(product2, allowed, eventMarkers);
        // Fires on every bind, so a notifyDataSetChanged from setCustomer reports impressions
        // again for the visible rows.
        productActions.trackProductImpression(product2, allowed, eventMarkers, true);
    }
}
