/*
 * Butter Knife binding for a solution list item: the constructor finds the title TextView inside
 * the item view and stores it on the holder, and unbind clears it again.
 */
package store.panda.client.presentation.screens.discussions.solution;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class SolutionsItemViewHolder_ViewBinding implements Unbinder {
  private SolutionsItemViewHolder target;

  public SolutionsItemViewHolder_ViewBinding(SolutionsItemViewHolder target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SolutionsItemViewHolder target = this.target;
    // Clearing target first makes the binding single-use, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
  }
}
