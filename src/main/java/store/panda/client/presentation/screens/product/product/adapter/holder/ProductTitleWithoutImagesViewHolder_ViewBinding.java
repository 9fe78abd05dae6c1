/*
 * Generated ButterKnife binding for ProductTitleWithoutImagesViewHolder: it copies nine views from
 * the given root into the holder's fields by id, each as a required view, and sets all nine back
 * to null in unbind.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ProductTitleWithoutImagesViewHolder_ViewBinding implements Unbinder {
  private ProductTitleWithoutImagesViewHolder target;

  public ProductTitleWithoutImagesViewHolder_ViewBinding(ProductTitleWithoutImagesViewHolder target, View source) {
    this.target = target;

    target.appCompatRatingBarProductRating = Utils.findRequiredViewAsType(source, R.id.appCompatRatingBarProductRating, "field 'appCompatRatingBarProductRating'", RatingBar.class);
    target.appCompatTextViewProductRating = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewProductRating, "field 'appCompatTextViewProductRating'", TextView.class);
    target.appCompatTextViewProductTitle = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewProductTitle, "field 'appCompatTextViewProductTitle'", TextView.class);
    // As in the image header binding, the order-count field is read from the
    // appCompatTextViewProductOrders id rather than an id of its own name.
    target.textViewOrderCount = Utils.findRequiredViewAsType(source, R.id.appCompatTextViewProductOrders, "field 'textViewOrderCount'", TextView.class);
    // spaceRating and the three buy views are fetched as plain View, so any view type under those
    // ids is accepted.
    target.spaceRating = Utils.findRequiredView(source, R.id.spaceRating, "field 'spaceRating'");
    target.buttonBuyForPoints = Utils.findRequiredViewAsType(source, R.id.buttonBuyForPoints, "field 'buttonBuyForPoints'", Button.class);
    target.viewBuyForPoints = Utils.findRequiredView(source, R.id.viewBuyForPoints, "field 'viewBuyForPoints'");
    target.viewBuyCod = Utils.findRequiredView(source, R.id.viewBuyCod, "field 'viewBuyCod'");
    target.viewBuyOnline = Utils.findRequiredView(source, R.id.viewBuyOnline, "field 'viewBuyOnline'");
  }

  @Override
  public void unbind() {
    ProductTitleWithoutImagesViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCompatRatingBarProductRating = null;
    target.appCompatTextViewProductRating = null;
    target.appCompatTextViewProductTitle = null;
    target.textViewOrderCount = null;
    target.spaceRating = null;
    target.buttonBuyForPoints = null;
    target.viewBuyForPoints = null;
    target.viewBuyCod = null;
    target.viewBuyOnline = null;
  }
}
