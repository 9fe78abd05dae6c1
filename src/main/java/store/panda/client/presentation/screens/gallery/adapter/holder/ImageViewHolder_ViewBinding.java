/*
 * Finds ImageViewHolder's image and order-number views by id. ButterKnife throws if an id is
 * missing or has the wrong type. unbind nulls both fields, and a second unbind throws because
 * target is already cleared.
 */
package store.panda.client.presentation.screens.gallery.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class ImageViewHolder_ViewBinding implements Unbinder {
  private ImageViewHolder target;

  public ImageViewHolder_ViewBinding(ImageViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textViewOrderNumber = Utils.findRequiredViewAsType(source, R.id.textViewOrderNumber, "field 'textViewOrderNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textViewOrderNumber = null;
  }
}
