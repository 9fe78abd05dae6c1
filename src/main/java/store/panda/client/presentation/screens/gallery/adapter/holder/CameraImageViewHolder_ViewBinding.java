/*
 * Finds the camera tile's ImageView by id for CameraImageViewHolder. ButterKnife throws if the id
 * is missing or has the wrong type. unbind nulls the field, and a second unbind throws because
 * target is already cleared.
 */
package store.panda.client.presentation.screens.gallery.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class CameraImageViewHolder_ViewBinding implements Unbinder {
  private CameraImageViewHolder target;

  public CameraImageViewHolder_ViewBinding(CameraImageViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CameraImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
