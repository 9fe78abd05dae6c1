/*
 * Generated ButterKnife binding that assigns ProductFeatureInfoViewHolder's title text view and
 * icon image view from the item view, and nulls them on unbind so the holder stops referencing
 * them.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ProductFeatureInfoViewHolder_ViewBinding implements Unbinder {
  private ProductFeatureInfoViewHolder target;

  public ProductFeatureInfoViewHolder_ViewBinding(ProductFeatureInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a mismatched
    // layout fails here instead of at first use.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductFeatureInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.imageViewIcon = null;
  }
}
