/*
 * Connects ProductHeaderButton's icon, title and subtitle fields to the views with those ids in
 * its layout, and sets them to null on unbind. A lookup throws if a view is missing or of the
 * wrong type.
 */
package store.panda.client.presentation.screens.product.product.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class ProductHeaderButton_ViewBinding implements Unbinder {
  private ProductHeaderButton target;

  public ProductHeaderButton_ViewBinding(ProductHeaderButton target, View source) {
    this.target = target;

    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textViewSubtitle, "field 'textViewSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductHeaderButton target = this.target;
    // Fails on a second unbind, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewIcon = null;
    target.textViewTitle = null;
    target.textViewSubtitle = null;
  }
}
