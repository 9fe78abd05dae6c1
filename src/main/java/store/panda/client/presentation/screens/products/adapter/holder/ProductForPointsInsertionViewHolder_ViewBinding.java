/*
 * Binds the products-for-points insertion holder to its layout by id. It uses the same four fields
 * as the best-offers binding: title, timer, "to all" text and the product RecyclerView. The views
 * are found once in the constructor and cleared in unbind. unbind also nulls the holder reference,
 * so the binding cannot be reused.
 */
package store.panda.client.presentation.screens.products.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.pandao.client.R;

public final class ProductForPointsInsertionViewHolder_ViewBinding implements Unbinder {
  private ProductForPointsInsertionViewHolder target;

  public ProductForPointsInsertionViewHolder_ViewBinding(ProductForPointsInsertionViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewTimer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewTimer, "field 'textViewTimer'", TextView.class);
    target.textViewToAll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewToAll, "field 'textViewToAll'", TextView.class);
    // The type check uses the support-library RecyclerView class imported above.
    target.recyclerViewProducts = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerViewProducts, "field 'recyclerViewProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductForPointsInsertionViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewTimer = null;
    target.textViewToAll = null;
    target.recyclerViewProducts = null;
  }
}
