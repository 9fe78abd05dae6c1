/*
 * Butter Knife binding for ForeignSolutionMessageViewHolder. It fills five fields from the item
 * layout: a container, an avatar, a nested RecyclerView, the message text and the time. Every
 * lookup is required, so a layout missing any id fails while the holder is created rather than
 * later. unbind nulls all five fields and clears the target, and a second call throws
 * IllegalStateException.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ForeignSolutionMessageViewHolder_ViewBinding implements Unbinder {
  private ForeignSolutionMessageViewHolder target;

  public ForeignSolutionMessageViewHolder_ViewBinding(ForeignSolutionMessageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns a plain View with no type check, so the container may be any view
    // type.
    target.constraintLayoutContainer = Utils.findRequiredView(source, R.id.constraintLayoutContainer, "field 'constraintLayoutContainer'");
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ForeignSolutionMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayoutContainer = null;
    target.imageViewAvatar = null;
    target.recyclerView = null;
    target.textViewMessage = null;
    target.textViewTime = null;
  }
}
