/*
 * Connects a FeatureDialogFragment's message text and its close and action buttons to views found
 * under a given root, and later releases them. The constructor fills all three fields at once, and
 * unbind clears them and may run only once.
 */
package store.panda.client.presentation.screens.feature;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class FeatureDialogFragment_ViewBinding implements Unbinder {
  private FeatureDialogFragment target;

  public FeatureDialogFragment_ViewBinding(FeatureDialogFragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textView'", TextView.class);
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'buttonClose'", Button.class);
    target.buttonAction = Utils.findRequiredViewAsType(source, R.id.buttonAction, "field 'buttonAction'", Button.class);
  }

  @Override
  public void unbind() {
    FeatureDialogFragment target = this.target;
    // A second unbind finds target already null and fails here, so it never touches a fragment
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.buttonClose = null;
    target.buttonAction = null;
  }
}
