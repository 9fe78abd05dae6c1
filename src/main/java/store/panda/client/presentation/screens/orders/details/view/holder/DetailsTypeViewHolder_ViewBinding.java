/*
 * Looks up the type holder's title and price text views in the row layout and stores them on the
 * holder. unbind clears both again.
 */
package store.panda.client.presentation.screens.orders.details.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class DetailsTypeViewHolder_ViewBinding implements Unbinder {
  private DetailsTypeViewHolder target;

  public DetailsTypeViewHolder_ViewBinding(DetailsTypeViewHolder target, View source) {
    this.target = target;

    // Both lookups throw, quoting the field description, when an id is missing from source or the
    // view found is not a TextView.
    target.textViewTypesValue = Utils.findRequiredViewAsType(source, R.id.textViewTypesValue, "field 'textViewTypesValue'", TextView.class);
    target.textViewTypePrice = Utils.findRequiredViewAsType(source, R.id.textViewTypePrice, "field 'textViewTypePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsTypeViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call ends in this exception rather than
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTypesValue = null;
    target.textViewTypePrice = null;
  }
}
