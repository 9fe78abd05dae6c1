/*
 * Generated ButterKnife binding that fills ProductRatingViewHolder's three rating text views and
 * its rating bar from the item view by id, and nulls all of them on unbind.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ProductRatingViewHolder_ViewBinding implements Unbinder {
  private ProductRatingViewHolder target;

  public ProductRatingViewHolder_ViewBinding(ProductRatingViewHolder target, View source) {
    this.target = target;

    target.textViewRatingDelivery = Utils.findRequiredViewAsType(source, R.id.textViewRatingDelivery, "field 'textViewRatingDelivery'", TextView.class);
    target.textViewRatingDescription = Utils.findRequiredViewAsType(source, R.id.textViewRatingDescription, "field 'textViewRatingDescription'", TextView.class);
    target.textViewRatingProduct = Utils.findRequiredViewAsType(source, R.id.textViewRatingProduct, "field 'textViewRatingProduct'", TextView.class);
    // The bar is looked up as a RatingBar, so any RatingBar subclass placed in the layout passes
    // the type check.
    target.appCompatRatingBarProductRating = Utils.findRequiredViewAsType(source, R.id.appCompatRatingBarProductRating, "field 'appCompatRatingBarProductRating'", RatingBar.class);
  }

  @Override
  public void unbind() {
    ProductRatingViewHolder target = this.target;
    // The null check makes unbind one-shot: the first call clears target, and a second throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are cleared so the holder no longer references the detached views.
    target.textViewRatingDelivery = null;
    target.textViewRatingDescription = null;
    target.textViewRatingProduct = null;
    target.appCompatRatingBarProductRating = null;
  }
}
