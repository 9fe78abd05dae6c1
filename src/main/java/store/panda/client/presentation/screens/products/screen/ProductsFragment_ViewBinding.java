/*
 * Binds the seven view fields ProductsFragment reads from its inflated fragment_products view:
 * root, flipper, product list, retry button, empty view, pull-to-refresh wrapper and skeleton
 * list. unbind sets them all back to null. The constructor runs inside the fragment's
 * onCreateView, before any method that touches these views. A missing id or wrong view class
 * throws at bind time.
 */
package store.panda.client.presentation.screens.products.screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;
import store.panda.client.presentation.views.pulltorefresh.PullToRefreshView;

public class ProductsFragment_ViewBinding implements Unbinder {

    private ProductsFragment target;

    public ProductsFragment_ViewBinding(ProductsFragment target, View source) {
        this.target = target;

        // rootView is where ProductsFragment anchors its already-reported Snackbar when its parent
        // is not the main catalog.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        // The cast requires the layout to declare EmptyRecyclerView at this id, since the fragment
        // calls its setEmptyView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
        target.viewEmptyView = Utils.findRequiredViewAsType(source, R.id.viewEmptyView, "field 'viewEmptyView'", EmptyView.class);
        target.pullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshView, "field 'pullToRefreshView'", PullToRefreshView.class);
        target.loadingStubView = Utils.findRequiredViewAsType(source, R.id.loadingStubView, "field 'loadingStubView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProductsFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the old views be collected while the fragment survives its view,
        // as it does between onDestroyView and the next onCreateView.
        target.rootView = null;
        target.viewFlipper = null;
        target.recyclerView = null;
        target.buttonRetry = null;
        target.viewEmptyView = null;
        target.pullToRefreshView = null;
        target.loadingStubView = null;
    }
}
