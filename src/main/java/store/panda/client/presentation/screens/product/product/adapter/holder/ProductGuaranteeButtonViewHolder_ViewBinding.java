/*
 * Generated ButterKnife binding that assigns ProductGuaranteeButtonViewHolder.buttonDelivery from
 * the buttonHeader view and clears it on unbind.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.product.product.view.ProductHeaderButton;

public class ProductGuaranteeButtonViewHolder_ViewBinding implements Unbinder {
    private ProductGuaranteeButtonViewHolder target;

    public ProductGuaranteeButtonViewHolder_ViewBinding(ProductGuaranteeButtonViewHolder target, View source) {
        this.target = target;

        // Throws at construction if buttonHeader is missing or is not a ProductHeaderButton.
        target.buttonDelivery = Utils.findRequiredViewAsType(source, R.id.buttonHeader, "field 'buttonDelivery'", ProductHeaderButton.class);
    }

    @Override
    public void unbind() {
        ProductGuaranteeButtonViewHolder target = this.target;
        // A second unbind throws because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonDelivery = null;
    }
}
