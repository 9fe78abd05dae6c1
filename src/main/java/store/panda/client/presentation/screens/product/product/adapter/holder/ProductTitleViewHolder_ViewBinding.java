/*
 * Generated ButterKnife binding that looks up each ProductTitleViewHolder view field by resource
 * id in the given root view, assigns it to the holder, and clears all of them again in unbind.
 * Every lookup goes through a required-view helper, so a layout lacking one of these ids fails
 * here rather than leaving a null field.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class ProductTitleViewHolder_ViewBinding implements Unbinder {
  private ProductTitleViewHolder target;

  public ProductTitleViewHolder_ViewBinding(ProductTitleViewHolder target, View source) {
    this.target = target;

    target.appCompatRatingBarProductRating = Utils.findRequiredViewAsType(source, R.id.appCompatRatingBarProductRating, "field 'appCompatRatingBarProductRating'", RatingBar.class);
    target.appCompatTextViewProductRating = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewProductRating, "field 'appCompatTextViewProductRating'", TextView.class);
    target.appCompatTextViewProductTitle = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewProductTitle, "field 'appCompatTextViewProductTitle'", TextView.class);
    target.viewPagerProductImage = Utils.findRequiredViewAsType(source, R.id.viewPagerProductImage, "field 'viewPagerProductImage'", ViewPager.class);
    target.textViewProductImagesCount = Utils.findRequiredViewAsType(source, R.id.textViewProductImagesCount, "field 'textViewProductImagesCount'", AppCompatTextView.class);
    target.textViewTimer = Utils.findRequiredViewAsType(source, R.id.textViewTimer, "field 'textViewTimer'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    // viewReviewsPanel is taken as a plain View, with no type cast.
    target.viewReviewsPanel = Utils.findRequiredView(source, R.id.viewReviewsPanel, "field 'viewReviewsPanel'");
    // The field name and the resource id differ here: textViewOrderCount is read from
    // appCompatTextViewProductOrders, so renaming either side means editing this line.
    target.textViewOrderCount = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewProductOrders, "field 'textViewOrderCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductTitleViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference before clearing the fields is what marks this binding as
    // spent.
    this.target = null;

    target.appCompatRatingBarProductRating = null;
    target.appCompatTextViewProductRating = null;
    target.appCompatTextViewProductTitle = null;
    target.viewPagerProductImage = null;
    target.textViewProductImagesCount = null;
    target.textViewTimer = null;
    target.textViewDiscount = null;
    target.viewReviewsPanel = null;
    target.textViewOrderCount = null;
  }
}
