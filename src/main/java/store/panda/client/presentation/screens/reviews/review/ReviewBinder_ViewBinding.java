/*
 * Assigns twelve views of a review card to the fields of a ReviewBinder, found by id under a
 * source view, and unbind sets the same twelve fields back to null. The binding holds the target
 * only until unbind, which throws if the bindings were already cleared.
 */
package store.panda.client.presentation.screens.reviews.review;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.AvaView;

public final class ReviewBinder_ViewBinding implements Unbinder {
  private ReviewBinder target;

  public ReviewBinder_ViewBinding(ReviewBinder target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent under source or the view is not of the given
    // class, and the string names the field in that error.
    target.avaViewReviewsImage = Utils.findRequiredViewAsType(source, R.id.avaViewReviewsImage, "field 'avaViewReviewsImage'", AvaView.class);
    target.textViewReviewsName = Utils.findRequiredViewAsType(source, R.id.textViewReviewsName, "field 'textViewReviewsName'", TextView.class);
    // textViewReviewsDate is the only optional field here (findOptionalViewAsType). All the others
    // typed by class use findRequiredViewAsType.
    target.textViewReviewsDate = Utils.findOptionalViewAsType(source, R.id.textViewReviewsDate, "field 'textViewReviewsDate'", TextView.class);
    // textViewReviewsDate may therefore be null after binding and must be checked before use,
    // while every other field here is non-null once the constructor returns.
    target.ratingBarReviewsGood = Utils.findRequiredViewAsType(source, R.id.ratingBarReviewsGood, "field 'ratingBarReviewsGood'", RatingBar.class);
    target.textViewReviewsDescription = Utils.findRequiredViewAsType(source, R.id.textViewReviewsDescription, "field 'textViewReviewsDescription'", TextView.class);
    target.recyclerViewReviewsPhotos = Utils.findRequiredViewAsType(source, R.id.recyclerViewReviewsPhotos, "field 'recyclerViewReviewsPhotos'", RecyclerView.class);
    target.textViewProductParameters = Utils.findRequiredViewAsType(source, R.id.textViewProductParameters, "field 'textViewProductParameters'", TextView.class);
    target.imageViewProductImage = Utils.findRequiredViewAsType(source, R.id.imageViewProductImage, "field 'imageViewProductImage'", ImageView.class);
    target.textViewProductTitle = Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'textViewProductTitle'", TextView.class);
    // viewProduct here and avaViewContainer below are required but untyped, so they are stored as
    // plain View.
    target.viewProduct = Utils.findRequiredView(source, R.id.viewProduct, "field 'viewProduct'");
    target.imageViewCharityMember = Utils.findRequiredViewAsType(source, R.id.imageViewCharityMember, "field 'imageViewCharityMember'", ImageView.class);
    target.avaViewContainer = Utils.findRequiredView(source, R.id.avaViewContainer, "field 'avaViewContainer'");
  }

  @Override
  public void unbind() {
    ReviewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    // The fields are nulled in the same order they were assigned, including the optional date
    // field.
    target.avaViewReviewsImage = null;
    target.textViewReviewsName = null;
    target.textViewReviewsDate = null;
    target.ratingBarReviewsGood = null;
    target.textViewReviewsDescription = null;
    target.recyclerViewReviewsPhotos = null;
    target.textViewProductParameters = null;
    target.imageViewProductImage = null;
    target.textViewProductTitle = null;
    target.viewProduct = null;
    target.imageViewCharityMember = null;
    target.avaViewContainer = null;
  }
}
