/*
 * Binds OrderDetailsFragment's toolbar, flipper, list, empty view, swipe layout and root view, and
 * wires the retry button to onRetryButtonClicked. The constructor runs during the fragment's
 * onViewCreated and assigns the fragment's package-private fields directly. unbind nulls those
 * same fields and removes the retry listener, and it may run only once.
 */
package store.panda.client.presentation.screens.orders.details.screen;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;

public class OrderDetailsFragment_ViewBinding implements Unbinder {

 private OrderDetailsFragment target;
 private View buttonRetry;

 public OrderDetailsFragment_ViewBinding(final OrderDetailsFragment target, View source) {
  this.target = target;

  View view;
  // findRequiredViewAsType throws if the id is missing from the layout or the view has a different
  // type.
  target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  target.viewFlipperDetails = Utils.findRequiredViewAsType(source, R.id.viewFlipperDetails, "field 'viewFlipperDetails'", ViewFlipper.class);
  target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetails, "field 'recyclerViewDetails'", EmptyRecyclerView.class);
  target.viewEmptyDetails = Utils.findRequiredViewAsType(source, R.id.viewEmptyDetails, "field 'viewEmptyDetails'", LinearLayout.class);
  target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
  // The retry button is not stored on the fragment. It is kept here only so unbind can remove its
  // listener.
  view = Utils.findRequiredView(source, R.id.buttonRetry, "method 'onRetryButtonClicked'");
  this.buttonRetry = view;
  // The debouncing listener ignores rapid repeated taps, so one burst of taps starts a single
  // reload.
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onRetryButtonClicked();
   }
  });
 }

 @Override
 public void unbind() {
  // Target is copied to a local so this.target can be cleared first. A second unbind call then
  // throws instead of touching the fields again.
  OrderDetailsFragment target = this.target;
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  target.toolbar = null;
  target.viewFlipperDetails = null;
  target.recyclerViewDetails = null;
  target.viewEmptyDetails = null;
  target.swipeRefresh = null;
  target.viewRoot = null;

  // Removing the listener stops the button from holding a reference back to the fragment through
  // the anonymous listener.
  buttonRetry.setOnClickListener(null);
  buttonRetry = null;
 }
}
