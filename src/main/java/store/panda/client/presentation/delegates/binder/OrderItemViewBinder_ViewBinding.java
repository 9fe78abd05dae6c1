/*
 * Binds six views from a source view into fields of an OrderItemViewBinder and clears them again
 * on unbind. Each lookup in the constructor fails at once if the id is missing. The typed lookups
 * also fail if the view has another type, and the string names the field in that error.
 */
package store.panda.client.presentation.delegates.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.OrderStatusView;

public final class OrderItemViewBinder_ViewBinding implements Unbinder {
    private OrderItemViewBinder target;

    public OrderItemViewBinder_ViewBinding(OrderItemViewBinder target, View source) {
        this.target = target;

        target.textViewOrderId = Utils.findRequiredViewAsType(source, R.id.textViewOrderId, "field 'textViewOrderId'", TextView.class);
        target.textViewOrderCount = Utils.findRequiredViewAsType(source, R.id.textViewOrderCount, "field 'textViewOrderCount'", TextView.class);
        target.textViewOrderPrice = Utils.findRequiredViewAsType(source, R.id.textViewOrderPrice, "field 'textViewOrderPrice'", TextView.class);
        target.orderStatusView = Utils.findRequiredViewAsType(source, R.id.orderStatusView, "field 'orderStatusView'", OrderStatusView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        // Bound as a plain View, so no type check is made.
        target.viewCod = Utils.findRequiredView(source, R.id.viewCod, "field 'viewCod'");
    }

    @Override
    public void unbind() {
        OrderItemViewBinder target = this.target;
        // A second unbind call throws instead of passing silently; the target reference is dropped
        // before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewOrderId = null;
        target.textViewOrderCount = null;
        target.textViewOrderPrice = null;
        target.orderStatusView = null;
        target.imageView = null;
        target.viewCod = null;
    }
}
