/*
 * Binds a product-of-the-hour insertion holder to its layout, filling its title, timer and list
 * fields from the root view on construction and nulling them in unbind; unlike the
 * product-of-the-day binding it sets no textViewToAll.
 */
package store.panda.client.presentation.screens.products.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ProductOfAnHourInsertionViewHolder_ViewBinding implements Unbinder {
  private ProductOfAnHourInsertionViewHolder target;

  public ProductOfAnHourInsertionViewHolder_ViewBinding(ProductOfAnHourInsertionViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewTimer = Utils.findRequiredViewAsType(source, R.id.textViewTimer, "field 'textViewTimer'", TextView.class);
    target.recyclerViewProducts = Utils.findRequiredViewAsType(source, R.id.recyclerViewProducts, "field 'recyclerViewProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductOfAnHourInsertionViewHolder target = this.target;
    // A second unbind finds target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewTimer = null;
    target.recyclerViewProducts = null;
  }
}
