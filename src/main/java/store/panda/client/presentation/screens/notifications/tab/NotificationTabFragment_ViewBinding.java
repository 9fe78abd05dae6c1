/*
 * Looks up five child views of a notification tab fragment in its inflated layout, assigns them to
 * the fragment's fields, and clears those fields on unbind. Each lookup throws an exception naming
 * the field if the id is absent or the view has another type, so the layout and the field types
 * must agree.
 */
package store.panda.client.presentation.screens.notifications.tab;

import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;

public final class NotificationTabFragment_ViewBinding implements Unbinder {
  private NotificationTabFragment target;

  public NotificationTabFragment_ViewBinding(
      NotificationTabFragment target, View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationTabFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its view hierarchy without keeping those
    // views.
    target.viewFlipper = null;
    target.swipeToRefresh = null;
    target.buttonRetry = null;
    target.recyclerView = null;
    target.viewEmpty = null;
  }
}
