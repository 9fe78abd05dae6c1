/*
 * ButterKnife binding that fills the fragment's view fields from an inflated layout and clears
 * them again on unbind. It holds the fragment until unbind, which can run only once.
 */
package store.panda.client.presentation.screens.orders.order.screen.container;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyView;

public class OrdersHistoryItemsFragment_ViewBinding implements Unbinder {

    private OrdersHistoryItemsFragment target;

    public OrdersHistoryItemsFragment_ViewBinding(OrdersHistoryItemsFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing from the layout or has a different
        // view type. The quoted field name is used in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
        target.viewPagerOrderItems = Utils.findRequiredViewAsType(source, R.id.viewPagerOrderItems, "field 'viewPagerOrderItems'", ViewPager.class);
        target.tabLayoutOrderItems = Utils.findRequiredViewAsType(source, R.id.tabLayoutOrderItems, "field 'tabLayoutOrderItems'", TabLayout.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", EmptyView.class);
    }

    @Override
    public void unbind() {
        // The target is read and then set to null before the fields are cleared, so a second
        // unbind throws "Bindings already cleared." instead of running again.
        OrdersHistoryItemsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the fragment from keeping its destroyed views alive after
        // onDestroyView.
        target.toolbar = null;
        target.buttonRetry = null;
        target.viewPagerOrderItems = null;
        target.tabLayoutOrderItems = null;
        target.viewFlipper = null;
        target.viewEmpty = null;
    }
}
