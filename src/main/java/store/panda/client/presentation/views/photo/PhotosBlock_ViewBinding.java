/*
 * Binds a PhotosBlock's header button and photo list from the given root view by id. ButterKnife's
 * required lookups fail if a view is missing or has the wrong class, and unbind clears both fields
 * again.
 */
package store.panda.client.presentation.views.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.product.product.view.ProductHeaderButton;

public final class PhotosBlock_ViewBinding implements Unbinder {
  private PhotosBlock target;

  public PhotosBlock_ViewBinding(PhotosBlock target, View source) {
    this.target = target;

    target.productHeaderButton = Utils.findRequiredViewAsType(
        source,
        R.id.buttonContent,
        "field 'productHeaderButton'",
        ProductHeaderButton.class);
    target.recyclerViewAddPhotos = Utils.findRequiredViewAsType(
        source,
        R.id.recyclerViewAddPhotos,
        "field 'recyclerViewAddPhotos'",
        RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotosBlock target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productHeaderButton = null;
    target.recyclerViewAddPhotos = null;
  }
}
