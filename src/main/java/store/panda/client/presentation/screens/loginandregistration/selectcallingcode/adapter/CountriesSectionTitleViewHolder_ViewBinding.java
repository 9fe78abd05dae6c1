/*
 * Butter Knife binding for a CountriesSectionTitleViewHolder: it fills the holder's single title
 * TextView from the row view and clears it on unbind.
 */
package store.panda.client.presentation.screens.loginandregistration.selectcallingcode.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/**
 * Binds the title of item_list_title; a missing view or wrong type throws.
 */
public final class CountriesSectionTitleViewHolder_ViewBinding implements Unbinder {
  private CountriesSectionTitleViewHolder target;

  @UiThread
  public CountriesSectionTitleViewHolder_ViewBinding(CountriesSectionTitleViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks text_view_title or if that view is not a TextView.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CountriesSectionTitleViewHolder target = this.target;
    // The guard makes unbind usable once; repeating it throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
  }
}
