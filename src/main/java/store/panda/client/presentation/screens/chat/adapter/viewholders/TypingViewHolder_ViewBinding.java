/*
 * Butter Knife binding for TypingViewHolder, binding one required ImageView by id. unbind nulls
 * that field and clears the target, and calling it again throws IllegalStateException.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class TypingViewHolder_ViewBinding implements Unbinder {
  private TypingViewHolder target;

  public TypingViewHolder_ViewBinding(TypingViewHolder target, View source) {
    this.target = target;

    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    TypingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAvatar = null;
  }
}
