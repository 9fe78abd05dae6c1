/*
 * Binds the cart activity's fragment container to layoutContainer and clears it on unbind; a
 * second unbind throws because target is already null.
 */
package store.panda.client.presentation.screens.cartandordering;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class CartActivity_ViewBinding implements Unbinder {

    private CartActivity target;

    public CartActivity_ViewBinding(CartActivity target, View source) {
        this.target = target;

        // Filled from the fragmentContainer id, the same container that onCreate fills with the
        // cart fragment.
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'layoutContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContainer = null;
    }
}
