/*
 * Binds a CategoryViewHolder's outer category view and its title text to views under a source
 * root, then releases both on unbind.
 */
package store.panda.client.presentation.screens.filters.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryViewHolder target;

  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    this.target = target;

    // viewCategory is taken as a plain View, so no cast is checked. textViewCategory must be a
    // TextView, or the lookup throws.
    target.viewCategory = Utils.findRequiredView(source, R.id.viewCategory, "field 'viewCategory'");
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.textViewCategory, "field 'textViewCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewCategory = null;
    target.textViewCategory = null;
  }
}
