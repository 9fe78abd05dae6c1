/*
 * Binds ProductFragment's eighteen view fields to views in its layout and clears them again on
 * unbind. The constructor looks up each id under the given source view and casts it to the field's
 * type. If an id is absent or of the wrong type, it throws an exception naming the field. unbind
 * sets every field to null, so the fragment stops referencing a discarded view tree. No click
 * listeners are attached here.
 */
package store.panda.client.presentation.screens.product.product.screen;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.product.product.view.ProductBottomView;

public final class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    target.toolbarProduct = Utils.findRequiredViewAsType(source, R.id.toolbarProduct, "field 'toolbarProduct'", Toolbar.class);
    target.recyclerViewProduct = Utils.findRequiredViewAsType(source, R.id.recyclerViewProduct, "field 'recyclerViewProduct'", RecyclerView.class);
    // The field name differs from the layout id here: productBottomView is looked up under
    // R.id.bottomView.
    target.productBottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'productBottomView'", ProductBottomView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ViewGroup.class);
    target.viewPagerProductImage = Utils.findRequiredViewAsType(source, R.id.viewPagerProductImage, "field 'viewPagerProductImage'", ViewPager.class);
    target.textViewProductImagesCount = Utils.findRequiredViewAsType(source, R.id.textViewProductImagesCount, "field 'textViewProductImagesCount'", AppCompatTextView.class);
    target.textViewTimer = Utils.findRequiredViewAsType(source, R.id.textViewTimer, "field 'textViewTimer'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.constraintLayoutProductInfo = Utils.findRequiredViewAsType(source, R.id.constraintLayoutProductInfo, "field 'constraintLayoutProductInfo'", ConstraintLayout.class);
    // appBarLayout is read from R.id.appBar, not from an id with the same name.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.constraintLayoutViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayoutViewPagerContainer, "field 'constraintLayoutViewPagerContainer'", ConstraintLayout.class);
    // viewAdditionalDiscount and bottomViewContainer are fetched as plain View, so any view type
    // at those ids is accepted.
    target.viewAdditionalDiscount = Utils.findRequiredView(source, R.id.viewAdditionalDiscount, "field 'viewAdditionalDiscount'");
    target.textViewAdditionalDiscountTitle = Utils.findRequiredViewAsType(source, R.id.textViewAdditionalDiscountTitle, "field 'textViewAdditionalDiscountTitle'", TextView.class);
    target.textViewAdditionalDiscountTimer = Utils.findRequiredViewAsType(source, R.id.textViewAdditionalDiscountTimer, "field 'textViewAdditionalDiscountTimer'", TextView.class);
    target.bottomViewContainer = Utils.findRequiredView(source, R.id.bottomViewContainer, "field 'bottomViewContainer'");
    target.buttonBackToCatalogue = Utils.findRequiredViewAsType(source, R.id.buttonBackToCatalogue, "field 'buttonBackToCatalogue'", Button.class);
  }

  @Override
  public void unbind() {
    ProductFragment target = this.target;
    // Throws if called twice, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. A new binding must be added both here and
    // in the constructor, or it keeps a stale view after unbind.
    target.toolbarProduct = null;
    target.recyclerViewProduct = null;
    target.productBottomView = null;
    target.viewFlipper = null;
    target.buttonRetry = null;
    target.rootView = null;
    target.viewPagerProductImage = null;
    target.textViewProductImagesCount = null;
    target.textViewTimer = null;
    target.textViewDiscount = null;
    target.constraintLayoutProductInfo = null;
    target.appBarLayout = null;
    target.constraintLayoutViewPagerContainer = null;
    target.viewAdditionalDiscount = null;
    target.textViewAdditionalDiscountTitle = null;
    target.textViewAdditionalDiscountTimer = null;
    target.bottomViewContainer = null;
    target.buttonBackToCatalogue = null;
  }
}
