/*
 * Binds an insertion product card holder to its layout: the constructor fills eight fields (an
 * image, six text views and an untyped adult-content view) from the root view, and unbind clears
 * them all after marking the binding as released. A missing or wrongly typed view makes
 * construction fail with an exception naming the field.
 */
package store.panda.client.presentation.screens.products.adapter.products;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class InsertionProductViewHolder_ViewBinding implements Unbinder {
  private InsertionProductViewHolder target;

  public InsertionProductViewHolder_ViewBinding(InsertionProductViewHolder target, View source) {
    this.target = target;

    target.imageViewProductImage = Utils.findRequiredViewAsType(source, R.id.imageViewProductImage, "field 'imageViewProductImage'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.textViewProductPrice, "field 'textViewProductPrice'", TextView.class);
    target.textViewProductOldPrice = Utils.findRequiredViewAsType(source, R.id.textViewProductOldPrice, "field 'textViewProductOldPrice'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    // Both textViewProductOldPrice and textViewTopProductOldPrice must exist in the layout, since
    // every lookup here is required.
    target.textViewTopProductOldPrice = Utils.findRequiredViewAsType(source, R.id.textViewTopProductOldPrice, "field 'textViewTopProductOldPrice'", TextView.class);
    target.textViewSpace = Utils.findRequiredViewAsType(source, R.id.textViewSpace, "field 'textViewSpace'", TextView.class);
    target.viewAdultContent = Utils.findRequiredView(source, R.id.viewAdultContent, "field 'viewAdultContent'");
  }

  @Override
  public void unbind() {
    InsertionProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw "Bindings already cleared." rather than
    // touching the holder again.
    this.target = null;

    target.imageViewProductImage = null;
    target.textViewTitle = null;
    target.textViewProductPrice = null;
    target.textViewProductOldPrice = null;
    target.textViewDiscount = null;
    target.textViewTopProductOldPrice = null;
    target.textViewSpace = null;
    target.viewAdultContent = null;
  }
}
