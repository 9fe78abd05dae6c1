/*
 * Finds the filter root view group in a source view and stores it on the binder, then clears it on
 * unbind. The lookup throws if the id is absent or the view is not a ViewGroup, and a second
 * unbind throws IllegalStateException.
 */
package store.panda.client.presentation.screens.reviews.common;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class FilterReviewBinder_ViewBinding implements Unbinder {
  private FilterReviewBinder target;

  public FilterReviewBinder_ViewBinding(FilterReviewBinder target, View source) {
    this.target = target;

    target.viewGroupFilterRoot = Utils.findRequiredViewAsType(source, R.id.viewGroupFilterRoot, "field 'viewGroupFilterRoot'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FilterReviewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroupFilterRoot = null;
  }
}
