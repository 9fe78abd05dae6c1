/*
 * Wires a product-of-the-day insertion holder to its layout: the constructor finds three text
 * views and a list by id inside the given root view and stores them in the holder's fields, and
 * unbind clears those fields again. Construction must come before unbind, and unbind may run only
 * once.
 */
package store.panda.client.presentation.screens.products.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ProductOfADayInsertionViewHolder_ViewBinding implements Unbinder {
  private ProductOfADayInsertionViewHolder target;

  public ProductOfADayInsertionViewHolder_ViewBinding(ProductOfADayInsertionViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or holds
    // another view type, so the layout must contain all four views.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewTimer = Utils.findRequiredViewAsType(source, R.id.textViewTimer, "field 'textViewTimer'", TextView.class);
    target.textViewToAll = Utils.findRequiredViewAsType(source, R.id.textViewToAll, "field 'textViewToAll'", TextView.class);
    target.recyclerViewProducts = Utils.findRequiredViewAsType(source, R.id.recyclerViewProducts, "field 'recyclerViewProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductOfADayInsertionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewTimer = null;
    target.textViewToAll = null;
    target.recyclerViewProducts = null;
  }
}
