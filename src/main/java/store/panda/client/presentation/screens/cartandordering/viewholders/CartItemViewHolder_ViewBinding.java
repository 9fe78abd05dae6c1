/*
 * Connects CartItemViewHolder's package-private view fields to the views in its item layout, and
 * clears them again. The constructor looks up each id in source and assigns the view to its field.
 * A missing or wrongly typed view makes the ButterKnife lookup fail with an exception that names
 * the field. unbind nulls every field and may run only once per binding.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.CartOperationsView;

public class CartItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; the null is how a second unbind is detected.
     */
    private CartItemViewHolder target;

    public CartItemViewHolder_ViewBinding(CartItemViewHolder target, View source) {
        this.target = target;

        target.imageViewPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewPhoto, "field 'imageViewPhoto'", ImageView.class);
        // Field and id names differ here: textViewTitle is read from R.id.textViewName.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewTitle'", TextView.class);
        target.textViewParameters = Utils.findRequiredViewAsType(source, R.id.textViewParameters, "field 'textViewParameters'", TextView.class);
        target.textViewSum = Utils.findRequiredViewAsType(source, R.id.textViewSum, "field 'textViewSum'", TextView.class);
        target.textViewSumDiscount = Utils.findRequiredViewAsType(source, R.id.textViewSumDiscount, "field 'textViewSumDiscount'", TextView.class);
        target.textViewCartItemAmount = Utils.findRequiredViewAsType(source, R.id.textViewCartItemAmount, "field 'textViewCartItemAmount'", TextView.class);
        target.viewCartOperations = Utils.findRequiredViewAsType(source, R.id.viewCartOperations, "field 'viewCartOperations'", CartOperationsView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.textViewDelivery = Utils.findRequiredViewAsType(source, R.id.textViewDelivery, "field 'textViewDelivery'", TextView.class);
        target.viewFlipperDelivery = Utils.findRequiredViewAsType(source, R.id.viewFlipperDelivery, "field 'viewFlipperDelivery'", ViewFlipper.class);
        // layoutProductInfo needs only a View, so findRequiredView is used without a type check.
        target.layoutProductInfo = Utils.findRequiredView(source, R.id.layoutProductInfo, "field 'layoutProductInfo'");
        target.textViewSumDiscountValue = Utils.findRequiredViewAsType(source, R.id.textViewSumDiscountValue, "field 'textViewSumDiscountValue'", TextView.class);
        // imageViewDiscountImage is read from R.id.imageViewDiscount and must be a TextView.
        target.imageViewDiscountImage = Utils.findRequiredViewAsType(source, R.id.imageViewDiscount, "field 'imageViewDiscountImage'", TextView.class);
        target.viewCod = Utils.findRequiredView(source, R.id.viewCod, "field 'viewCod'");
    }

    @Override
    public void unbind() {
        CartItemViewHolder target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, which marks this binding as spent.
        this.target = null;

        // After this, any bind call on the holder throws NullPointerException on the first view it
        // touches.
        target.imageViewPhoto = null;
        target.textViewTitle = null;
        target.textViewParameters = null;
        target.textViewSum = null;
        target.textViewSumDiscount = null;
        target.textViewCartItemAmount = null;
        target.viewCartOperations = null;
        target.checkBox = null;
        target.textViewDelivery = null;
        target.viewFlipperDelivery = null;
        target.layoutProductInfo = null;
        target.textViewSumDiscountValue = null;
        target.imageViewDiscountImage = null;
        target.viewCod = null;
    }
}
