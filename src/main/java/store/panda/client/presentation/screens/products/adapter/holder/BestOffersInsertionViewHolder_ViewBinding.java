/*
 * Wires the best-offers insertion holder to its layout. The constructor finds the title, timer and
 * "to all" text views and the products RecyclerView by id and assigns them to the holder's fields.
 * unbind drops the holder reference and nulls the same fields. The constructor must run before the
 * holder reads any of these fields.
 */
package store.panda.client.presentation.screens.products.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.pandao.client.R;

public final class BestOffersInsertionViewHolder_ViewBinding implements Unbinder {
  private BestOffersInsertionViewHolder target;

  public BestOffersInsertionViewHolder_ViewBinding(BestOffersInsertionViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewTimer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewTimer, "field 'textViewTimer'", TextView.class);
    target.textViewToAll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewToAll, "field 'textViewToAll'", TextView.class);
    target.recyclerViewProducts = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerViewProducts, "field 'recyclerViewProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BestOffersInsertionViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.textViewTimer = null;
    target.textViewToAll = null;
    target.recyclerViewProducts = null;
  }
}
