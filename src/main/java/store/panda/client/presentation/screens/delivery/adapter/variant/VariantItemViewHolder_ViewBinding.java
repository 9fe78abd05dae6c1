/*
 * Assigns VariantItemViewHolder's title, date, radio button and row container from views found by
 * id, and nulls all four on unbind; unbinding twice throws IllegalStateException.
 */
package store.panda.client.presentation.screens.delivery.adapter.variant;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class VariantItemViewHolder_ViewBinding implements Unbinder {
  private VariantItemViewHolder target;

  public VariantItemViewHolder_ViewBinding(VariantItemViewHolder target, View view) {
    this.target = target;

    // Typed lookups throw if an id is missing from the item layout or names a view of another
    // class.
    target.textViewTitle = Utils.findRequiredViewAsType(view, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(view, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(view, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    // The container is fetched as a plain View, so only its presence is checked.
    target.viewContainer = Utils.findRequiredView(view, R.id.viewContainer, "field 'viewContainer'");
  }

  @Override
  public void unbind() {
    VariantItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textViewTitle = null;
    target.textViewDate = null;
    target.radioButton = null;
    target.viewContainer = null;
  }
}
