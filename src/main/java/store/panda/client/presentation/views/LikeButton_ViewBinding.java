/*
 * Butter Knife binding for LikeButton. The constructor looks up the container, like icon and
 * likes-count text in source and assigns them to the target's fields; unbind nulls those fields
 * once.
 */
package store.panda.client.presentation.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class LikeButton_ViewBinding implements Unbinder {
  private LikeButton target;

  public LikeButton_ViewBinding(LikeButton target, View source) {
    this.target = target;

    // These are required lookups, so a layout missing any of these ids fails here, at bind time.
    target.viewContainer = Utils.findRequiredView(source, R.id.viewContainer, "field 'viewContainer'");
    target.imageViewLike = Utils.findRequiredViewAsType(source, R.id.imageViewLike, "field 'imageViewLike'", ImageView.class);
    target.textViewLikesCount = Utils.findRequiredViewAsType(source, R.id.textViewLikesCount, "field 'textViewLikesCount'", TextView.class);
  }

  @Override
  public void unbind() {
    LikeButton target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContainer = null;
    target.imageViewLike = null;
    target.textViewLikesCount = null;
  }
}
