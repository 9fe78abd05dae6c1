/*
 * Finds the promo ImageView in a banner insertion item's layout by id and stores it on the holder;
 * unbind clears it again and may run only once.
 */
package store.panda.client.presentation.screens.products.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import ru.pandao.client.R;

public final class BannerInsertionViewHolder_ViewBinding implements Unbinder {
  private BannerInsertionViewHolder target;

  public BannerInsertionViewHolder_ViewBinding(BannerInsertionViewHolder target, View source) {
    this.target = target;

    // The constructor throws if the layout lacks this id or the view is not an ImageView.
    target.imageViewPromo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewPromo, "field 'imageViewPromo'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerInsertionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.imageViewPromo = null;
  }
}
