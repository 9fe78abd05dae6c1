/*
 * Fills the review state delegate's empty, error, content and app bar fields from a source view,
 * and nulls them on unbind. The empty view and the app bar are type-checked, while the error and
 * content views are accepted as any View. A missing id makes the constructor throw, and unbind
 * throws if it is called twice.
 */
package store.panda.client.presentation.screens.reviews.common;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyView;

public class ReviewStatesDelegate_ViewBinding implements Unbinder {
  private ReviewStatesDelegate target;

  public ReviewStatesDelegate_ViewBinding(ReviewStatesDelegate target, View source) {
    this.target = target;

    target.viewEmptyReviews = Utils.findRequiredViewAsType(source, R.id.viewEmptyReviews, "field 'viewEmptyReviews'", EmptyView.class);
    target.viewErrorRoot = Utils.findRequiredView(source, R.id.viewErrorRoot, "field 'viewErrorRoot'");
    target.viewContent = Utils.findRequiredView(source, R.id.viewContent, "field 'viewContent'");
    target.appBarLayoutReview = Utils.findRequiredViewAsType(source, R.id.appBarLayoutReview, "field 'appBarLayoutReview'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ReviewStatesDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewEmptyReviews = null;
    target.viewErrorRoot = null;
    target.viewContent = null;
    target.appBarLayoutReview = null;
  }
}
