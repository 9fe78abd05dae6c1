/*
 * Shows the item's products as a horizontal strip inside one row of the search list. The
 * constructor binds the inner RecyclerView, turns off change animations, and sets a horizontal
 * layout and a PhotoOffsetDecoration. It then attaches a LastShownProductAdapter that carries the
 * click listener and the analytics tracker. bind passes that adapter the search params, a null
 * search query and the item's products, in that order.
 */
package store.panda.client.presentation.screens.search.adapter.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.ButterKnife;

import store.panda.client.analytics.appsflyer.AnalyticsTracker;
import store.panda.client.data.model.ContentRatingAgreement;
import store.panda.client.presentation.products.insertion.InsertionListener;
import store.panda.client.presentation.screens.search.adapter.items.LastProductsItem;
import store.panda.client.presentation.screens.search.adapter.product.LastShownProductAdapter;
import store.panda.client.presentation.util.PhotoOffsetDecoration;

public class LastProductsViewHolder extends RecyclerView.ViewHolder {

    RecyclerView recyclerView;

    private final LastShownProductAdapter productAdapter;

    public LastProductsViewHolder(View view, InsertionListener listener, AnalyticsTracker productCallback) {
        super(view);

        Context context = view.getContext();

        ButterKnife.bind(this, view);

        // The cast assumes the view's current item animator is a SimpleItemAnimator. Setting another animator type
        // breaks it.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // With change animations off, a product updated in place is redrawn without the default
        // crossfade.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new PhotoOffsetDecoration(8));
        productAdapter = new LastShownProductAdapter(productCallback);
        productAdapter.setClickListener(listener);
        // A fixed size lets the RecyclerView skip measuring itself again when the adapter's
        // contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(productAdapter);
    }

    public void bind(LastProductsItem item, ContentRatingAgreement searchParams) {
        productAdapter.setCustomer(searchParams);
        // The query is reset on every bind, so a recycled holder does not keep a query set
        // somewhere else.
        productAdapter.setSearchQuery(null);
        productAdapter.setItems(item.getProducts());
    }
}
