/*
 * Binds the fast-delivery insertion holder to its layout. It uses the same title, timer, "to all"
 * and product-list lookups as the best-offers binding, plus an icon ImageView. The constructor
 * throws if any of the five ids is missing or has another view type. unbind may be called only
 * once and nulls all five fields.
 */
package store.panda.client.presentation.screens.products.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.pandao.client.R;

public final class FastDeliveryProductsInsertionViewHolder_ViewBinding implements Unbinder {
  private FastDeliveryProductsInsertionViewHolder target;

  public FastDeliveryProductsInsertionViewHolder_ViewBinding(
      FastDeliveryProductsInsertionViewHolder target, View source) {
    this.target = target;

    target.textViewTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewTimer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewTimer, "field 'textViewTimer'", TextView.class);
    target.textViewToAll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewToAll, "field 'textViewToAll'", TextView.class);
    target.recyclerViewProducts = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerViewProducts, "field 'recyclerViewProducts'", RecyclerView.class);
    // This icon is the only lookup not shared with the best-offers and products-for-points
    // bindings.
    target.imageViewIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    FastDeliveryProductsInsertionViewHolder target = this.target;
    // A second unbind throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewTimer = null;
    target.textViewToAll = null;
    target.recyclerViewProducts = null;
    target.imageViewIcon = null;
  }
}
