/*
 * Butter Knife binding for DateMessageViewHolder. Its single required TextView, textViewInfo, is
 * looked up by id and type-checked. unbind nulls it and drops the target, and a second unbind
 * throws IllegalStateException.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class DateMessageViewHolder_ViewBinding implements Unbinder {
  private DateMessageViewHolder target;

  public DateMessageViewHolder_ViewBinding(DateMessageViewHolder target, View source) {
    this.target = target;

    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textViewInfo, "field 'textViewInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    DateMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewInfo = null;
  }
}
