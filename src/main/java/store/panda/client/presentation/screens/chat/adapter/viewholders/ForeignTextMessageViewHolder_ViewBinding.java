/*
 * Binding for ForeignTextMessageViewHolder on top of the base text binding. The super constructor
 * binds the message, container and time views, then the avatar and the translation switch are
 * added. unbind clears these two before super.unbind clears the shared ones.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ForeignTextMessageViewHolder_ViewBinding extends BaseTextViewHolder_ViewBinding {
  private ForeignTextMessageViewHolder target;

  public ForeignTextMessageViewHolder_ViewBinding(ForeignTextMessageViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", ImageView.class);
    target.textViewSwitchTranslation = Utils.findRequiredViewAsType(source, R.id.textViewSwitchTranslation, "field 'textViewSwitchTranslation'", TextView.class);
  }

  @Override
  public void unbind() {
    ForeignTextMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAvatar = null;
    target.textViewSwitchTranslation = null;

    super.unbind();
  }
}
