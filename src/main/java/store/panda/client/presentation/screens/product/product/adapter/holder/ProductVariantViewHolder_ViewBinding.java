/*
 * Generated ButterKnife binding that fills the four view fields of ProductVariantViewHolder from
 * the root view by id, each as a required, typed view, and nulls them again in unbind.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;

import ru.pandao.client.R;

public class ProductVariantViewHolder_ViewBinding implements Unbinder {
  private ProductVariantViewHolder target;

  public ProductVariantViewHolder_ViewBinding(ProductVariantViewHolder target, View source) {
    this.target = target;

    target.textViewGroupTitle = Utils.findRequiredViewAsType(source, R.id.textViewGroupTitle, "field 'textViewGroupTitle'", TextView.class);
    target.textViewGroupValue = Utils.findRequiredViewAsType(source, R.id.textViewGroupValue, "field 'textViewGroupValue'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.buttonInfo = Utils.findRequiredViewAsType(source, R.id.buttonInfo, "field 'buttonInfo'", Button.class);
  }

  @Override
  public void unbind() {
    ProductVariantViewHolder target = this.target;
    // A second unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewGroupTitle = null;
    target.textViewGroupValue = null;
    target.flowLayout = null;
    target.buttonInfo = null;
  }
}
