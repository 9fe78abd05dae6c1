/*
 * Looks up the eight views of ProductBottomView by id inside the given source view and stores them
 * in the view's package-visible fields, and unbind clears them. A lookup throws if an id is
 * missing or of the wrong type. ProductBottomView relies on all eight fields being set once
 * initView returns.
 */
package store.panda.client.presentation.screens.product.product.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.SymmetricProgressButton;

public class ProductBottomView_ViewBinding implements Unbinder {
  private ProductBottomView target;

  public ProductBottomView_ViewBinding(ProductBottomView target, View source) {
    this.target = target;

    target.textViewSum = Utils.findRequiredViewAsType(source, R.id.textViewSum, "field 'textViewSum'", TextView.class);
    // viewCartAmount, fabCart and viewSuccessAddToCart are taken as plain View, so any view type
    // at those ids is accepted.
    target.viewCartAmount = Utils.findRequiredView(source, R.id.viewCartAmount, "field 'viewCartAmount'");
    target.fabCart = Utils.findRequiredView(source, R.id.fabCart, "field 'fabCart'");
    target.textViewCounter = Utils.findRequiredViewAsType(source, R.id.textViewCounter, "field 'textViewCounter'", TextView.class);
    target.viewSuccessAddToCart = Utils.findRequiredView(source, R.id.viewSuccessAddToCart, "field 'viewSuccessAddToCart'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", ViewGroup.class);
    target.buttonBuy = Utils.findRequiredViewAsType(source, R.id.buttonBuy, "field 'buttonBuy'", SymmetricProgressButton.class);
  }

  @Override
  public void unbind() {
    ProductBottomView target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSum = null;
    target.viewCartAmount = null;
    target.fabCart = null;
    target.textViewCounter = null;
    target.viewSuccessAddToCart = null;
    target.imageView = null;
    target.layoutBottom = null;
    target.buttonBuy = null;
  }
}
