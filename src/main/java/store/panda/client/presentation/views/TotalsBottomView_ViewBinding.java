/*
 * Assigns the Button with id buttonOrder inside source to TotalsBottomView.buttonOrder, failing if
 * it is absent or of another type; unbind clears the field and target, and a second call throws
 * IllegalStateException.
 */
package store.panda.client.presentation.views;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class TotalsBottomView_ViewBinding implements Unbinder {
  private TotalsBottomView target;

  public TotalsBottomView_ViewBinding(TotalsBottomView target, View source) {
    this.target = target;

    target.buttonOrder = Utils.findRequiredViewAsType(source, R.id.buttonOrder, "field 'buttonOrder'", Button.class);
  }

  @Override
  public void unbind() {
    TotalsBottomView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonOrder = null;
  }
}
