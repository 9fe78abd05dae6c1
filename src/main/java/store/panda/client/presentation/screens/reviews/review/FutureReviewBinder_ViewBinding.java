/*
 * Looks up the five views of a future-review card under a source view, stores them on a
 * FutureReviewBinder, and clears them again on unbind. unbind forgets its target, so a second call
 * throws.
 */
package store.panda.client.presentation.screens.reviews.review;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.AvaView;

public class FutureReviewBinder_ViewBinding implements Unbinder {
  private FutureReviewBinder target;

  public FutureReviewBinder_ViewBinding(FutureReviewBinder target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a view of another class throws and
    // names the field. The image field is filled from the avaViewReviewsImage id, which differs
    // from the field's own name.
    target.textViewOffer = Utils.findRequiredViewAsType(source, R.id.textViewOffer, "field 'textViewOffer'", TextView.class);
    target.imageViewReviewsImage = Utils.findRequiredViewAsType(source, R.id.avaViewReviewsImage, "field 'imageViewReviewsImage'", AvaView.class);
    target.textViewReviewsName = Utils.findRequiredViewAsType(source, R.id.textViewReviewsName, "field 'textViewReviewsName'", TextView.class);
    target.textViewReviewsPrice = Utils.findRequiredViewAsType(source, R.id.textViewReviewsPrice, "field 'textViewReviewsPrice'", TextView.class);
    target.ratingBarCreateReview = Utils.findRequiredViewAsType(source, R.id.ratingBarCreateReview, "field 'ratingBarCreateReview'", RatingBar.class);
  }

  @Override
  public void unbind() {
    FutureReviewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the binder's view fields are null, so bindProduct would fail if called again
    // before a fresh bind.
    target.textViewOffer = null;
    target.imageViewReviewsImage = null;
    target.textViewReviewsName = null;
    target.textViewReviewsPrice = null;
    target.ratingBarCreateReview = null;
  }
}
