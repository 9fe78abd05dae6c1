/*
 * Binds the header button from a row layout into
 * ProtectionProlongationItemViewHolder.productHeaderButton with ButterKnife, and clears it again
 * on unbind. The lookup throws if the source view has no R.id.buttonHeader or that view is not a
 * ProductHeaderButton.
 */
package store.panda.client.presentation.screens.orders.order.view.purchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.product.product.view.ProductHeaderButton;

public final class ProtectionProlongationItemViewHolder_ViewBinding implements Unbinder {
  private ProtectionProlongationItemViewHolder target;

  public ProtectionProlongationItemViewHolder_ViewBinding(ProtectionProlongationItemViewHolder target, View source) {
    this.target = target;

    target.productHeaderButton = Utils.findRequiredViewAsType(source, R.id.buttonHeader, "field 'productHeaderButton'", ProductHeaderButton.class);
  }

  @Override
  public void unbind() {
    ProtectionProlongationItemViewHolder target = this.target;
    // Setting this.target to null first means a second unbind call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productHeaderButton = null;
  }
}
