/*
 * Assigns the five view fields of a CharityOrganizationViewHolder from its layout, and nulls them
 * on unbind. A missing view fails the lookup with its field name, and a second unbind throws
 * IllegalStateException.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class CharityOrganizationViewHolder_ViewBinding implements Unbinder {
  private CharityOrganizationViewHolder target;

  public CharityOrganizationViewHolder_ViewBinding(CharityOrganizationViewHolder target,
      View source) {
    this.target = target;

    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textViewInfo, "field 'textViewInfo'", TextView.class);
    // recyclerViewDonations must be a RecyclerView. viewDonationDisabled and viewLoading are
    // looked up as plain Views.
    target.recyclerViewDonations = Utils.findRequiredViewAsType(source, R.id.recyclerViewDonations, "field 'recyclerViewDonations'", RecyclerView.class);
    target.viewDonationDisabled = Utils.findRequiredView(source, R.id.viewDonationDisabled, "field 'viewDonationDisabled'");
    target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
  }

  @Override
  public void unbind() {
    CharityOrganizationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above rejects any later unbind.
    this.target = null;

    target.imageViewIcon = null;
    target.textViewInfo = null;
    target.recyclerViewDonations = null;
    target.viewDonationDisabled = null;
    target.viewLoading = null;
  }
}
