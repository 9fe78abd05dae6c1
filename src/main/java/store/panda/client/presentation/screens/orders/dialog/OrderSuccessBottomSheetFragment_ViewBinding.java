/*
 * Looks up the order-success fragment's close icon and close button in the inflated view and
 * stores them in its fields, then clears them on unbind. Each lookup throws if the id is missing
 * or the view has another type.
 */
package store.panda.client.presentation.screens.orders.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class OrderSuccessBottomSheetFragment_ViewBinding implements Unbinder {
    private OrderSuccessBottomSheetFragment target;

    public OrderSuccessBottomSheetFragment_ViewBinding(OrderSuccessBottomSheetFragment target, View source) {
        this.target = target;

        target.viewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'viewClose'", ImageView.class);
        target.buttonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'buttonClose'", Button.class);
    }

    @Override
    public void unbind() {
        OrderSuccessBottomSheetFragment target = this.target;
        // Only one unbind is allowed: target is nulled before the fields, so a second call fails
        // here instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewClose = null;
        target.buttonClose = null;
    }
}
