/*
 * Generated ButterKnife binding that fills ProductDeliveryButtonsViewHolder.buttonDelivery from
 * the item view and clears it on unbind.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.product.product.view.ProductHeaderButton;

public class ProductDeliveryButtonsViewHolder_ViewBinding implements Unbinder {
    private ProductDeliveryButtonsViewHolder target;

    public ProductDeliveryButtonsViewHolder_ViewBinding(ProductDeliveryButtonsViewHolder target, View source) {
        this.target = target;

        // Throws if no view with id buttonHeader exists or it is not a ProductHeaderButton, so a
        // layout mismatch fails at construction.
        target.buttonDelivery = Utils.findRequiredViewAsType(source, R.id.buttonHeader, "field 'buttonDelivery'", ProductHeaderButton.class);
    }

    @Override
    public void unbind() {
        ProductDeliveryButtonsViewHolder target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonDelivery = null;
    }
}
