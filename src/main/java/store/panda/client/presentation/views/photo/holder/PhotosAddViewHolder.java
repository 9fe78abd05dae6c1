/*
 * Binds the add-photo button and forwards its clicks to PhotoAddClickListener.onPhotoAddClick; the
 * item carries no data and is ignored.
 */
package store.panda.client.presentation.views.photo.holder;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.views.photo.PhotosBlock;
import store.panda.client.presentation.views.photo.entity.PhotoAddItem;

public class PhotosAddViewHolder extends BaseViewHolder<PhotoAddItem> {

  /**
   * Package-private so the view binding class can assign it.
   */
  ImageButton imageButtonReviewAddPhoto;

  private final PhotosBlock.PhotoAddClickListener listener;

  public PhotosAddViewHolder(View itemView, PhotosBlock.PhotoAddClickListener listener) {
    super(itemView);
    this.listener = listener;
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void bind(PhotoAddItem item) {
    // With a null listener the button gets no click handler.
    if (listener != null) {
      imageButtonReviewAddPhoto.setOnClickListener(v -> listener.onPhotoAddClick());
    }
  }
}
