/*
 * Links an InfoViewBinder to its header and number TextViews. The constructor finds them by id in
 * the source view and stores them in the binder, and unbind nulls them and may be called only
 * once.
 */
package store.panda.client.presentation.screens.orders.protection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class ProtectionInfoBottomSheetFragment$InfoViewBinder_ViewBinding implements Unbinder {
  private ProtectionInfoBottomSheetFragment.InfoViewBinder target;

  public ProtectionInfoBottomSheetFragment$InfoViewBinder_ViewBinding(ProtectionInfoBottomSheetFragment.InfoViewBinder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the source or is not a TextView, and the quoted name
    // labels that error.
    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textViewNumber, "field 'textViewNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtectionInfoBottomSheetFragment.InfoViewBinder target = this.target;
    // Calling unbind twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The binder's fields are cleared so it no longer refers to the views.
    target.textViewHeader = null;
    target.textViewNumber = null;
  }
}
