/*
 * Finds the four views of a photo tile by id in the item view and assigns them to the holder's
 * package-private fields; each lookup throws if the view is missing or has another class. unbind
 * nulls all four, and calling it twice throws.
 */
package store.panda.client.presentation.views.photo.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.UploadingProgressBar;

public class PhotosViewHolder_ViewBinding implements Unbinder {
  private PhotosViewHolder target;

  public PhotosViewHolder_ViewBinding(PhotosViewHolder target, View source) {
    this.target = target;

    target.imageViewReviewPhoto = Utils.findRequiredViewAsType(
        source,
        R.id.imageViewReviewPhoto,
        "field 'imageViewReviewPhoto'",
        ImageView.class);
    target.imageViewClose = Utils.findRequiredViewAsType(
        source,
        R.id.imageViewClose,
        "field 'imageViewClose'",
        ImageView.class);
    // The progress bar field is filled from the view with id imageViewUploadStateIndicator, which
    // must be an UploadingProgressBar.
    target.uploadingProgressBar = Utils.findRequiredViewAsType(
        source,
        R.id.imageViewUploadStateIndicator,
        "field 'uploadingProgressBar'",
        UploadingProgressBar.class);
    target.textViewErrorMessage = Utils.findRequiredViewAsType(
        source,
        R.id.textViewErrorMessage,
        "field 'textViewErrorMessage'",
        TextView.class);
  }

  @Override
  public void unbind() {
    PhotosViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.imageViewReviewPhoto = null;
    target.imageViewClose = null;
    target.uploadingProgressBar = null;
    target.textViewErrorMessage = null;
  }
}
