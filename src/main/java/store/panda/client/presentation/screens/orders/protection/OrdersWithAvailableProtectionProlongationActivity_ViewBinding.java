/*
 * Binds the activity's toolbar from R.id.toolbar in the source view and releases it on unbind. The
 * lookup throws if that view is missing or is not a Toolbar.
 */
package store.panda.client.presentation.screens.orders.protection;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class OrdersWithAvailableProtectionProlongationActivity_ViewBinding implements Unbinder {
  private OrdersWithAvailableProtectionProlongationActivity target;

  public OrdersWithAvailableProtectionProlongationActivity_ViewBinding(OrdersWithAvailableProtectionProlongationActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OrdersWithAvailableProtectionProlongationActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
