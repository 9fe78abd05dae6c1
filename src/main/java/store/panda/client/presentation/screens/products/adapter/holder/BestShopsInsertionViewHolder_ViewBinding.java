/*
 * Binds nine views of the best-shops insertion layout to the holder's fields: a header, two
 * RecyclerViews, a headliners container, the shop title, a MaterialRatingBar, the feedback count,
 * the "to all" text and a rating view. Every lookup is required, so a layout missing any of these
 * ids makes the constructor throw. unbind releases them in the same order and works only once.
 */
package store.panda.client.presentation.screens.products.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.pandao.client.R;

import store.panda.client.presentation.views.VectorsSupportTextView;

public final class BestShopsInsertionViewHolder_ViewBinding implements Unbinder {
  private BestShopsInsertionViewHolder target;

  public BestShopsInsertionViewHolder_ViewBinding(BestShopsInsertionViewHolder target,
      View source) {
    this.target = target;

    target.textViewHeader = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
    target.recyclerViewItems = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerViewItems, "field 'recyclerViewItems'", RecyclerView.class);
    target.recyclerViewHeadLiners = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerViewHeadLiners, "field 'recyclerViewHeadLiners'", RecyclerView.class);
    // Bound as a plain View with no type check, unlike the typed lookups around it.
    target.viewHeadlinersContainer = butterknife.internal.Utils.findRequiredView(source, R.id.viewHeadlinersContainer, "field 'viewHeadlinersContainer'");
    // The title must be a VectorsSupportTextView; a plain TextView with this id fails the type
    // check.
    target.textViewTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", VectorsSupportTextView.class);
    target.appCompatRatingBarShopRating = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.appCompatRatingBarShopRating, "field 'appCompatRatingBarShopRating'", me.zhanghai.android.materialratingbar.MaterialRatingBar.class);
    target.textViewShopFeedbackCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewShopFeedbackCount, "field 'textViewShopFeedbackCount'", TextView.class);
    target.textViewToAll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewToAll, "field 'textViewToAll'", TextView.class);
    // Also untyped, so the holder sees this view only as a View.
    target.rating = butterknife.internal.Utils.findRequiredView(source, R.id.rating, "field 'rating'");
  }

  @Override
  public void unbind() {
    BestShopsInsertionViewHolder target = this.target;
    // This check rejects a second unbind, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewHeader = null;
    target.recyclerViewItems = null;
    target.recyclerViewHeadLiners = null;
    target.viewHeadlinersContainer = null;
    target.textViewTitle = null;
    target.appCompatRatingBarShopRating = null;
    target.textViewShopFeedbackCount = null;
    target.textViewToAll = null;
    target.rating = null;
  }
}
