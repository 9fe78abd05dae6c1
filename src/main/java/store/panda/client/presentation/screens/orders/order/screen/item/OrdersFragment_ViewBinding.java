/*
 * ButterKnife binding for OrdersFragment: the constructor looks up the six views by id in the
 * inflated layout and stores them in the fragment's fields, failing if any id is missing or has a
 * different view type. unbind clears those fields and its own target reference, so it may run only
 * once per binding.
 */
package store.panda.client.presentation.screens.orders.order.screen.item;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;

public class OrdersFragment_ViewBinding implements Unbinder {
    private OrdersFragment target;

    /**
     * The fragment calls ButterKnife.bind in onViewCreated, which builds this binding; each lookup
     * names the field so a failure message points at it.
     */
    public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
        this.target = target;
        target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
        target.viewFlipperOrders = Utils.findRequiredViewAsType(source, R.id.viewFlipperOrders, "field 'viewFlipperOrders'", ViewFlipper.class);
        target.recyclerViewOrders = Utils.findRequiredViewAsType(source, R.id.recyclerViewOrders, "field 'recyclerViewOrders'", EmptyRecyclerView.class);
        target.viewEmptyOrders = Utils.findRequiredViewAsType(source, R.id.viewEmptyOrders, "field 'viewEmptyOrders'", EmptyView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    }

    @Override
    public void unbind() {
        OrdersFragment target = this.target;
        // A null target means unbind already ran; a second call throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewRoot = null;
        target.viewFlipperOrders = null;
        target.recyclerViewOrders = null;
        target.viewEmptyOrders = null;
        target.swipeRefresh = null;
        target.buttonRetry = null;
    }
}
