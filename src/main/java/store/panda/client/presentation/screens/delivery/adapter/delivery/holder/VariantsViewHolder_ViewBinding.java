/*
 * Assigns VariantsViewHolder's nested RecyclerView and title from views found by id, and nulls
 * them on unbind, which throws IllegalStateException if already called.
 */
package store.panda.client.presentation.screens.delivery.adapter.delivery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class VariantsViewHolder_ViewBinding implements Unbinder {
  private VariantsViewHolder target;

  public VariantsViewHolder_ViewBinding(VariantsViewHolder target, View view) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field named textView reads the textViewTitle id; these are the same ids as the country
    // card uses, which works because DeliveryAdapter inflates one layout for both sections.
    target.textView = Utils.findRequiredViewAsType(view, R.id.textViewTitle, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    VariantsViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.textView = null;
  }
}
