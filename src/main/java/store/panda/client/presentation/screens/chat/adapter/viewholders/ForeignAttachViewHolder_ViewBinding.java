/*
 * Binding for ForeignAttachViewHolder built on the base attachment binding. The super constructor
 * binds the four shared views first, then the avatar is added. unbind clears the avatar before
 * super.unbind clears the rest, and each class keeps its own target reference.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import ru.pandao.client.R;

/**
 * Keeps its own typed target, because the superclass field is private and typed to
 * BaseAttachViewHolder.
 */
public class ForeignAttachViewHolder_ViewBinding extends BaseAttachViewHolder_ViewBinding {
  private ForeignAttachViewHolder target;

  public ForeignAttachViewHolder_ViewBinding(ForeignAttachViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    ForeignAttachViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAvatar = null;

    super.unbind();
  }
}
