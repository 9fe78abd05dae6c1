/*
 * Generated ButterKnife binding that assigns the image, title and price views of
 * ProductVariantsTitleViewHolder from the root view by id and clears them in unbind.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ProductVariantsTitleViewHolder_ViewBinding implements Unbinder {
  private ProductVariantsTitleViewHolder target;

  public ProductVariantsTitleViewHolder_ViewBinding(ProductVariantsTitleViewHolder target, View source) {
    this.target = target;

    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.imageProduct, "field 'imageProduct'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductVariantsTitleViewHolder target = this.target;
    // Unbinding twice throws; target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageProduct = null;
    target.textViewTitle = null;
    target.textViewPrice = null;
  }
}
