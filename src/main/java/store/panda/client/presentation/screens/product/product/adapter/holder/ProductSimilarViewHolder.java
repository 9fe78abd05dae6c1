/*
 * Hosts a horizontal carousel of similar products inside one row of the product list. The
 * constructor builds the nested list and its adapter once, and each bind only feeds the adapter
 * new settings and items, so a recycled holder keeps its adapter and layout manager.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.ButterKnife;

import store.panda.client.presentation.products.insertion.InsertionListener;
import store.panda.client.presentation.products.insertion.ProductViewHolderFactory;
import store.panda.client.data.model.ContentRatingAgreement;
import store.panda.client.presentation.screens.product.product.adapter.ProductSimilarEntity;
import store.panda.client.presentation.screens.product.product.adapter.SimilarProductsAdapter;
import store.panda.client.presentation.util.PhotoOffsetDecoration;

public class ProductSimilarViewHolder extends RecyclerView.ViewHolder {

    private final SimilarProductsAdapter adapter;

    RecyclerView recyclerView;

    public ProductSimilarViewHolder(View itemView, ProductViewHolderFactory factory, InsertionListener actionListener) {
        super(itemView);
        final Context context = itemView.getContext();
        ButterKnife.bind(this, itemView);
        // Needs the binding to have run first, because recyclerView is null before it; the cast
        // holds for RecyclerView's default animator.
        final SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Turns off change animations, so an item updated in place does not cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false));
        adapter = new SimilarProductsAdapter(factory);
        adapter.setActionListener(actionListener);
        recyclerView.addItemDecoration(new PhotoOffsetDecoration(8));
        // Tells the list that its own size does not depend on the adapter's contents, so item
        // changes need not relayout the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public void bind(ProductSimilarEntity productSimilarEntity, ContentRatingAgreement contentRatingAgreement) {
        adapter.setProductAvailability(contentRatingAgreement);
        adapter.setTrackingSource(productSimilarEntity.getSourceProductId());
        // Items are set last, after availability and tracking source, so whatever the adapter does
        // on receiving them already sees the current settings.
        adapter.setItems(productSimilarEntity.getProducts());
    }
}
