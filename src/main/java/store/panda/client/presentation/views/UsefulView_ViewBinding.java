/*
 * Assigns UsefulView's yes, no, message and success-message TextViews from the views with matching
 * ids inside source, failing if one is absent or not a TextView; unbind nulls all four fields and
 * the stored target, so a second unbind throws IllegalStateException.
 */
package store.panda.client.presentation.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class UsefulView_ViewBinding implements Unbinder {
  private UsefulView target;

  /**
   * Lookups run in field order, so a missing id stops the constructor before the later fields are
   * assigned.
   */
  public UsefulView_ViewBinding(UsefulView target, View source) {
    this.target = target;

    target.textViewYes = Utils.findRequiredViewAsType(source, R.id.textViewYes, "field 'textViewYes'", TextView.class);
    target.textViewNo = Utils.findRequiredViewAsType(source, R.id.textViewNo, "field 'textViewNo'", TextView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
    target.textViewSuccessMessage = Utils.findRequiredViewAsType(source, R.id.textViewSuccessMessage, "field 'textViewSuccessMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    UsefulView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewYes = null;
    target.textViewNo = null;
    target.textViewMessage = null;
    target.textViewSuccessMessage = null;
  }
}
