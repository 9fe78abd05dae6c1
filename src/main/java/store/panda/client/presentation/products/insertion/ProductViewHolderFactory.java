/*
 * Builds product-card view holders, inflating either the regular or the similar-product card
 * layout into the parent. Each holder gets the compact flag and the analytics tracker given at
 * construction. InsertionAdapter uses createProduct for its product rows.
 */
package store.panda.client.presentation.products.insertion;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.pandao.client.R;

import store.panda.client.analytics.appsflyer.AnalyticsTracker;
import store.panda.client.presentation.screens.products.adapter.holder.ProductInsertionViewHolder;

public class ProductViewHolderFactory {

    private final AnalyticsTracker imageLoader;

    public ProductViewHolderFactory(AnalyticsTracker imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ProductInsertionViewHolder createProduct(ViewGroup parent, boolean compact) {
        return createProductView(parent, compact, R.layout.item_product);
    }

    public ProductInsertionViewHolder createSimilarProduct(ViewGroup parent, boolean compact) {
        return createProductView(parent, compact, R.layout.item_product_similar);
    }

    /**
     * attachToRoot is false, so the RecyclerView attaches the view when it places the holder.
     */
    private ProductInsertionViewHolder createProductView(ViewGroup parent, boolean compact, int layout) {
        return new ProductInsertionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false), compact, imageLoader);
    }

}
