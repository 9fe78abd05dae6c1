/*
 * Connects the two TextView fields of an AddressesAdapter.AddressViewHolder to the textViewName
 * and textViewAddress views inside its item view, and clears them again on unbind. The constructor
 * does the lookups once. unbind nulls both fields and the stored target, so the holder no longer
 * references the views.
 */
package store.panda.client.presentation.screens.addresses.addresslist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class AddressesAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private AddressesAdapter.AddressViewHolder target;

  public AddressesAdapter$AddressViewHolder_ViewBinding(AddressesAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // source or the view is not a TextView.
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
  }

  @Override
  
  public void unbind() {
    AddressesAdapter.AddressViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewAddress = null;
  }
}
