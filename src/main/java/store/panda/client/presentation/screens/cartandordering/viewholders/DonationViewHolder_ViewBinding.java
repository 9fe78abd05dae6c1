/*
 * Binds DonationViewHolder's single TextView from R.id.textViewDonation and nulls it on unbind. A
 * second unbind throws IllegalStateException.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class DonationViewHolder_ViewBinding implements Unbinder {
  private DonationViewHolder target;

  public DonationViewHolder_ViewBinding(DonationViewHolder target, View source) {
    this.target = target;

    target.textViewDonation = Utils.findRequiredViewAsType(source, R.id.textViewDonation, "field 'textViewDonation'", TextView.class);
  }

  @Override
  public void unbind() {
    DonationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a repeated call hits the check above.
    this.target = null;

    target.textViewDonation = null;
  }
}
