/*
 * Connects CartFragment's fields to the views of the inflated source: swipe refresh, list,
 * toolbar, totals bar and its container, view flipper, retry button and empty view. The
 * constructor assigns all eight fields in one pass. unbind clears all eight and refuses a second
 * call, so the fragment holds no views after it.
 */
package store.panda.client.presentation.screens.cartandordering;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;
import store.panda.client.presentation.views.TotalsBottomView;

/**
 * Binds the cart screen's views from fragment_cart, or from fragment_cart_item for
 * CartItemFragment, which ButterKnife binds through this class of its parent. A missing view or
 * wrong type throws.
 */
public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  @UiThread
  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The list must be the app's EmptyRecyclerView, not a plain RecyclerView, or the type check
    // throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.totalsBottomView = Utils.findRequiredViewAsType(source, R.id.totalsBottomView, "field 'totalsBottomView'", TotalsBottomView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    // Bound as a plain View, so only the id is checked, not the type.
    target.totalsBottomViewContainer = Utils.findRequiredView(source, R.id.totalsBottomViewContainer, "field 'totalsBottomViewContainer'");
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.totalsBottomView = null;
    target.viewFlipper = null;
    target.buttonRetry = null;
    target.emptyView = null;
    target.totalsBottomViewContainer = null;
  }
}
