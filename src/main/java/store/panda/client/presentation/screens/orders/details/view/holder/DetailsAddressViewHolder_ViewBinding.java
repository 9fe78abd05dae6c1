/*
 * Connects the address holder's one text view to the row layout and later releases it. The
 * constructor looks the view up and stores it on the holder, and unbind clears it again.
 */
package store.panda.client.presentation.screens.orders.details.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class DetailsAddressViewHolder_ViewBinding implements Unbinder {
  private DetailsAddressViewHolder target;

  public DetailsAddressViewHolder_ViewBinding(DetailsAddressViewHolder target, View source) {
    this.target = target;

    // Fails with an exception quoting the field description if the layout has no view with this id
    // or the view is not a TextView.
    target.textViewAddressValue = Utils.findRequiredViewAsType(source, R.id.textViewAddressValue, "field 'textViewAddressValue'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsAddressViewHolder target = this.target;
    // The first unbind nulls target, so a second call ends here instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewAddressValue = null;
  }
}
