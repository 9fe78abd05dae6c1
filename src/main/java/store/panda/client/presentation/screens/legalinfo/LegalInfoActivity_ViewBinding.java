/*
 * ButterKnife binding that finds the confirm button and the legal-info text in the source view and
 * stores them in the activity. It clears both fields on a single allowed unbind.
 */
package store.panda.client.presentation.screens.legalinfo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class LegalInfoActivity_ViewBinding implements Unbinder {
  private LegalInfoActivity target;

  public LegalInfoActivity_ViewBinding(LegalInfoActivity target, View source) {
    this.target = target;

    // The field is named button but is bound to the buttonConfirm id; a missing or wrongly typed
    // view throws here.
    target.button = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'button'", Button.class);
    target.textLegalInfo = Utils.findRequiredViewAsType(source, R.id.textLegalInfo, "field 'textLegalInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    LegalInfoActivity target = this.target;
    // Guards against a second unbind after target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.textLegalInfo = null;
  }
}
