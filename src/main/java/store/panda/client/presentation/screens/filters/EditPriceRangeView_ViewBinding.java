/*
 * Finds the prefix label, price input and currency label of an EditPriceRangeView inside a source
 * view and stores them on that view, then clears them on unbind.
 */
package store.panda.client.presentation.screens.filters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class EditPriceRangeView_ViewBinding implements Unbinder {
  private EditPriceRangeView target;

  public EditPriceRangeView_ViewBinding(EditPriceRangeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted field name appears in that error.
    target.textViewPreText = Utils.findRequiredViewAsType(source, R.id.textViewPreText, "field 'textViewPreText'", TextView.class);
    target.editTextPrice = Utils.findRequiredViewAsType(source, R.id.editTextPrice, "field 'editTextPrice'", EditText.class);
    target.textViewCurrency = Utils.findRequiredViewAsType(source, R.id.textViewCurrency, "field 'textViewCurrency'", TextView.class);
  }

  @Override
  public void unbind() {
    EditPriceRangeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPreText = null;
    target.editTextPrice = null;
    target.textViewCurrency = null;
  }
}
