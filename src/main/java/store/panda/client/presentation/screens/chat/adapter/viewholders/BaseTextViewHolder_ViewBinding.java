/*
 * Butter Knife binding for BaseTextViewHolder. It sets the message text, its container and the
 * time view from the item layout by id, each required and type-checked. unbind nulls them and
 * clears the target, so calling it again throws IllegalStateException.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class BaseTextViewHolder_ViewBinding implements Unbinder {
  private BaseTextViewHolder target;

  public BaseTextViewHolder_ViewBinding(BaseTextViewHolder target, View source) {
    this.target = target;

    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
    // The container is only required to be some ViewGroup; its exact layout type does not matter.
    target.viewMessageContainer = Utils.findRequiredViewAsType(source, R.id.viewMessageContainer, "field 'viewMessageContainer'", ViewGroup.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;
    target.viewMessageContainer = null;
    target.textViewTime = null;
  }
}
