/*
 * Looks up the add button by id in the item view and assigns it to the holder, throwing if it is
 * missing or not an ImageButton. unbind nulls the field, and a second unbind throws because target
 * is already cleared.
 */
package store.panda.client.presentation.views.photo.holder;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class PhotosAddViewHolder_ViewBinding implements Unbinder {
  private PhotosAddViewHolder target;

  public PhotosAddViewHolder_ViewBinding(PhotosAddViewHolder target, View source) {
    this.target = target;

    target.imageButtonReviewAddPhoto = Utils.findRequiredViewAsType(
        source,
        R.id.imageButtonReviewAddPhoto,
        "field 'imageButtonReviewAddPhoto'",
        ImageButton.class);
  }

  @Override
  public void unbind() {
    PhotosAddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButtonReviewAddPhoto = null;
  }
}
