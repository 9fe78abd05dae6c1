/*
 * Connects the discount-info insertion holder to its layout by finding the root view and three
 * text views by id, and releases them on unbind. Each lookup is required, so a layout without one
 * of these ids fails in the constructor.
 */
package store.panda.client.presentation.screens.products.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.pandao.client.R;

public final class DiscountInfoInsertionViewHolder_ViewBinding implements Unbinder {
  private DiscountInfoInsertionViewHolder target;

  public DiscountInfoInsertionViewHolder_ViewBinding(DiscountInfoInsertionViewHolder target,
      View source) {
    this.target = target;

    target.rootView = butterknife.internal.Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.textViewDiscountText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewDiscountText, "field 'textViewDiscountText'", TextView.class);
    target.textViewDiscountTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewDiscountTime, "field 'textViewDiscountTime'", TextView.class);
    // The description button is bound as a TextView, so any TextView subclass, Button included,
    // passes the type check.
    target.buttonDiscountDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.buttonDiscountDescription, "field 'buttonDiscountDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountInfoInsertionViewHolder target = this.target;
    // unbind works once; a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.textViewDiscountText = null;
    target.textViewDiscountTime = null;
    target.buttonDiscountDescription = null;
  }
}
