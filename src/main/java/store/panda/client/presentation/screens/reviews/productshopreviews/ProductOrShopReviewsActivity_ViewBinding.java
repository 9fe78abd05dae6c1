/*
 * Connects the views of a ProductOrShopReviewsActivity layout to the activity's fields, and later
 * disconnects them. The constructor looks up nine views by id under the given source view and
 * stores them on the target. unbind clears those same nine fields and forgets the target, so it
 * can run only once per binding.
 */
package store.panda.client.presentation.screens.reviews.productshopreviews;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;

public final class ProductOrShopReviewsActivity_ViewBinding implements Unbinder {
  private ProductOrShopReviewsActivity target;

  public ProductOrShopReviewsActivity_ViewBinding(ProductOrShopReviewsActivity target, View source) {
    this.target = target;

    // Every lookup here is required: if an id is missing under source, or a typed lookup finds a
    // view of another class, the Butter Knife utility throws, and the name string labels the
    // failing field.
    target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewReviews = Utils.findRequiredViewAsType(source, R.id.recyclerViewReviews, "field 'recyclerViewReviews'", EmptyRecyclerView.class);
    target.buttonBackToTop = Utils.findRequiredViewAsType(source, R.id.buttonBackToTop, "field 'buttonBackToTop'", Button.class);
    target.viewError = Utils.findRequiredView(source, R.id.viewError, "field 'viewError'");
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.viewContent, "field 'viewContent'", FrameLayout.class);
    target.viewEmptyReviews = Utils.findRequiredViewAsType(source, R.id.viewEmptyReviews, "field 'viewEmptyReviews'", EmptyView.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    target.appBarLayoutReview = Utils.findRequiredViewAsType(source, R.id.appBarLayoutReview, "field 'appBarLayoutReview'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ProductOrShopReviewsActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its view references, so any use of these fields
    // after unbind sees null.
    target.viewRoot = null;
    target.toolbar = null;
    target.recyclerViewReviews = null;
    target.buttonBackToTop = null;
    target.viewError = null;
    target.viewContent = null;
    target.viewEmptyReviews = null;
    target.buttonRetry = null;
    target.appBarLayoutReview = null;
  }
}
