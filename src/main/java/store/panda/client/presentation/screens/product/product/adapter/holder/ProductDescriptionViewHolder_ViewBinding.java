/*
 * Generated ButterKnife binding for ProductDescriptionViewHolder, which looks up the same
 * buttonHeader id as the delivery and guarantee holders.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.product.product.view.ProductHeaderButton;

public class ProductDescriptionViewHolder_ViewBinding implements Unbinder {
    private ProductDescriptionViewHolder target;

    public ProductDescriptionViewHolder_ViewBinding(ProductDescriptionViewHolder target, View source) {
        this.target = target;

        // Throws at construction when the view is missing or is of another type.
        target.buttonDescription = Utils.findRequiredViewAsType(source, R.id.buttonHeader, "field 'buttonDescription'", ProductHeaderButton.class);
    }

    @Override
    public void unbind() {
        ProductDescriptionViewHolder target = this.target;
        // Once target is cleared, a repeat unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonDescription = null;
    }
}
