/*
 * Butter Knife binding for OrderStatusView. It looks up the circle view, the frame layout and the
 * status text in source, and unbind releases them once.
 */
package store.panda.client.presentation.views;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class OrderStatusView_ViewBinding implements Unbinder {
  private OrderStatusView target;

  public OrderStatusView_ViewBinding(OrderStatusView target, View source) {
    this.target = target;

    target.bigCircle = Utils.findRequiredView(source, R.id.bigCircle, "field 'bigCircle'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // The lookup casts to WrapTextView, so the view with this id must be one;
    // findRequiredViewAsType fails at bind time otherwise.
    target.textViewOrderStatus = Utils.findRequiredViewAsType(source, R.id.textViewOrderStatus, "field 'textViewOrderStatus'", WrapTextView.class);
  }

  @Override
  public void unbind() {
    OrderStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigCircle = null;
    target.frameLayout = null;
    target.textViewOrderStatus = null;
  }
}
