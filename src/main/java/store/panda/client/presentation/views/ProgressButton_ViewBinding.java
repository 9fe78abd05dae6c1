/*
 * Looks up the progress bar and button inside source and assigns them to ProgressButton's fields,
 * checking their types; unbind nulls both fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package store.panda.client.presentation.views;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class ProgressButton_ViewBinding implements Unbinder {
  private ProgressButton target;

  public ProgressButton_ViewBinding(ProgressButton target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The field named button is filled from the view whose id is buttonApply.
    target.button = Utils.findRequiredViewAsType(source, R.id.buttonApply, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    ProgressButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.button = null;
  }
}
