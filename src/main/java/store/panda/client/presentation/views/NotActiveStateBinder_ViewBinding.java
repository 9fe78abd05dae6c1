/*
 * Butter Knife binding that fills the header text view of NotActiveStateBinder from source and
 * clears it again on unbind.
 */
package store.panda.client.presentation.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class NotActiveStateBinder_ViewBinding implements Unbinder {
  private NotActiveStateBinder target;

  public NotActiveStateBinder_ViewBinding(NotActiveStateBinder target, View source) {
    this.target = target;

    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    NotActiveStateBinder target = this.target;
    // target is nulled before the field is cleared, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewHeader = null;
  }
}
