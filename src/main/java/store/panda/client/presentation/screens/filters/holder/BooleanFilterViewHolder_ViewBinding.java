/*
 * Finds the checkbox under a row view and stores it in a BooleanFilterViewHolder's checkBox field.
 * unbind clears that field and the target reference, and a second unbind throws
 * IllegalStateException.
 */
package store.panda.client.presentation.screens.filters.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class BooleanFilterViewHolder_ViewBinding implements Unbinder {
  private BooleanFilterViewHolder target;

  public BooleanFilterViewHolder_ViewBinding(BooleanFilterViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BooleanFilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
