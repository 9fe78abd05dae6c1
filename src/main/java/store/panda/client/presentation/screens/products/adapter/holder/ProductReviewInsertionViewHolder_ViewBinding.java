/*
 * Binds a product review insertion holder to its layout: the constructor finds twelve views by id
 * in the root view and assigns them to the holder, and unbind nulls the same twelve fields so the
 * holder no longer refers to the view tree. The holder is kept in target until unbind, which
 * clears target first so that a repeated call is caught.
 */
package store.panda.client.presentation.screens.products.adapter.holder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.AvaView;

public final class ProductReviewInsertionViewHolder_ViewBinding implements Unbinder {
  private ProductReviewInsertionViewHolder target;

  public ProductReviewInsertionViewHolder_ViewBinding(ProductReviewInsertionViewHolder target,
      View source) {
    this.target = target;

    // viewProductInfo is looked up as a plain View with no type check, so any view type at that id
    // is accepted.
    target.viewProductInfo = Utils.findRequiredView(source, R.id.viewProductInfo, "field 'viewProductInfo'");
    target.imageViewProduct = Utils.findRequiredViewAsType(source, R.id.imageViewProduct, "field 'imageViewProduct'", ImageView.class);
    // The view at this id must be a MaterialRatingBar from the materialratingbar library, or the
    // typed lookup throws.
    target.ratingBarProductRating = Utils.findRequiredViewAsType(source, R.id.ratingBarProductRating, "field 'ratingBarProductRating'", me.zhanghai.android.materialratingbar.MaterialRatingBar.class);
    target.textViewProductOrdersCount = Utils.findRequiredViewAsType(source, R.id.textViewProductOrdersCount, "field 'textViewProductOrdersCount'", TextView.class);
    target.textViewProductTitle = Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'textViewProductTitle'", TextView.class);
    target.textViewReviewsPrice = Utils.findRequiredViewAsType(source, R.id.textViewReviewsPrice, "field 'textViewReviewsPrice'", TextView.class);
    target.viewPagerImages = Utils.findRequiredViewAsType(source, R.id.viewPagerImages, "field 'viewPagerImages'", ViewPager.class);
    target.textViewProductImagesCount = Utils.findRequiredViewAsType(source, R.id.textViewProductImagesCount, "field 'textViewProductImagesCount'", TextView.class);
    target.textViewReviewsDescription = Utils.findRequiredViewAsType(source, R.id.textViewReviewsDescription, "field 'textViewReviewsDescription'", TextView.class);
    // The user picture id must hold the app's AvaView; a view of any other type at that id makes
    // the lookup throw.
    target.imageViewUser = Utils.findRequiredViewAsType(source, R.id.imageViewUser, "field 'imageViewUser'", AvaView.class);
    target.textViewUsername = Utils.findRequiredViewAsType(source, R.id.textViewUsername, "field 'textViewUsername'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing the holder means a second
    // call throws instead of repeating the work.
    ProductReviewInsertionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewProductInfo = null;
    target.imageViewProduct = null;
    target.ratingBarProductRating = null;
    target.textViewProductOrdersCount = null;
    target.textViewProductTitle = null;
    target.textViewReviewsPrice = null;
    target.viewPagerImages = null;
    target.textViewProductImagesCount = null;
    target.textViewReviewsDescription = null;
    target.imageViewUser = null;
    target.textViewUsername = null;
    target.textViewDate = null;
  }
}
