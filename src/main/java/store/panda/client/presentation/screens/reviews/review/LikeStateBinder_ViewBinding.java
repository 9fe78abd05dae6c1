/*
 * Attaches a LikeStateBinder's like button, dislike button and actions view, all found under a
 * source view, and nulls them on unbind. A second call to unbind throws.
 */
package store.panda.client.presentation.screens.reviews.review;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.LikeButton;

public final class LikeStateBinder_ViewBinding implements Unbinder {
  private LikeStateBinder target;

  public LikeStateBinder_ViewBinding(LikeStateBinder target, View source) {
    this.target = target;

    target.likeButton = Utils.findRequiredViewAsType(source, R.id.likeButton, "field 'likeButton'", LikeButton.class);
    target.dislikeButton = Utils.findRequiredViewAsType(source, R.id.dislikeButton, "field 'dislikeButton'", LikeButton.class);
    // The actions view is looked up untyped as a plain View, while both buttons must be LikeButton
    // instances.
    target.imageButtonActions = Utils.findRequiredView(source, R.id.imageButtonActions, "field 'imageButtonActions'");
  }

  @Override
  public void unbind() {
    LikeStateBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeButton = null;
    target.dislikeButton = null;
    target.imageButtonActions = null;
  }
}
