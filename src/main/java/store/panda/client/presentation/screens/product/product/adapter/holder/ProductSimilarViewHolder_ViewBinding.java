/*
 * Generated ButterKnife binding that assigns ProductSimilarViewHolder.recyclerView from id
 * similarProductsRecyclerView and clears it on unbind.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class ProductSimilarViewHolder_ViewBinding implements Unbinder {
    private ProductSimilarViewHolder target;

    public ProductSimilarViewHolder_ViewBinding(ProductSimilarViewHolder target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView; the holder's constructor uses
        // this view right after binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.similarProductsRecyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductSimilarViewHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
