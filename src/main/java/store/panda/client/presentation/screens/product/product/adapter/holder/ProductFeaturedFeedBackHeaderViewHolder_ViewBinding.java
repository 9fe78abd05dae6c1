/*
 * Generated ButterKnife binding that gives ProductFeaturedFeedBackHeaderViewHolder its radio group
 * of headers and its nested photo-review list, both resolved from the item view by id.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ProductFeaturedFeedBackHeaderViewHolder_ViewBinding implements Unbinder {
  private ProductFeaturedFeedBackHeaderViewHolder target;

  public ProductFeaturedFeedBackHeaderViewHolder_ViewBinding(ProductFeaturedFeedBackHeaderViewHolder target,
      View source) {
    this.target = target;

    target.radioGroupHeaders = Utils.findRequiredViewAsType(source, R.id.radioGroupHeaders, "field 'radioGroupHeaders'", RadioGroup.class);
    // The nested RecyclerView is only assigned here; this binding sets no layout manager or
    // adapter on it.
    target.recyclerViewPhotoReviews = Utils.findRequiredViewAsType(source, R.id.recyclerViewPhotoReviews, "field 'recyclerViewPhotoReviews'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductFeaturedFeedBackHeaderViewHolder target = this.target;
    // With target already nulled, a repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupHeaders = null;
    target.recyclerViewPhotoReviews = null;
  }
}
