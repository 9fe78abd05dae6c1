/*
 * Finds the address text view in the row and assigns it to the holder; unbind nulls it.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class AddressWithOrderTitleViewHolder_ViewBinding implements Unbinder {
  private AddressWithOrderTitleViewHolder target;

  public AddressWithOrderTitleViewHolder_ViewBinding(AddressWithOrderTitleViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no textViewAddress or it is not a TextView.
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressWithOrderTitleViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAddress = null;
  }
}
