/*
 * Binds OrderTrackFragment's flipper, list, empty view, refresh layout, root and toolbar, and
 * routes taps on the retry button to onRetryButtonClicked. unbind reverses all of it. Every id
 * must exist with the declared type, or the constructor throws.
 */
package store.panda.client.presentation.screens.orders.track.sreen;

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

public class OrderTrackFragment_ViewBinding implements Unbinder {
  private OrderTrackFragment target;

  /**
   * Held only so unbind can detach the retry listener, since the fragment has no field for this
   * button.
   */
  private View buttonRetry;

  public OrderTrackFragment_ViewBinding(final OrderTrackFragment target, View source) {
    this.target = target;

    View view;
    target.viewFlipperDetails = Utils.findRequiredViewAsType(source, R.id.viewFlipperDetails, "field 'viewFlipperDetails'", ViewFlipper.class);
    target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewDetails, "field 'recyclerViewDetails'", EmptyRecyclerView.class);
    target.viewEmptyDetails = Utils.findRequiredViewAsType(source, R.id.viewEmptyDetails, "field 'viewEmptyDetails'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // viewRoot is bound as a plain View, so any view type may carry this id.
    target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.buttonRetry, "method 'onRetryButtonClicked'");
    buttonRetry = view;
    // The debouncing listener drops further clicks until the current one is handled, which
    // prevents double retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderTrackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the exception above instead of a silent
    // repeat.
    this.target = null;

    target.viewFlipperDetails = null;
    target.recyclerViewDetails = null;
    target.viewEmptyDetails = null;
    target.swipeRefresh = null;
    target.viewRoot = null;
    target.toolbar = null;

    buttonRetry.setOnClickListener(null);
    buttonRetry = null;
  }
}
