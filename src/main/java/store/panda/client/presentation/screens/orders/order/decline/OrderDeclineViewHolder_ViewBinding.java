/*
 * Binds the decline row's checkBox from the item view by R.id.checkBox, failing if it is absent or
 * not a CheckBox, and clears it on unbind. Unbind is allowed once; a repeat call throws
 * IllegalStateException.
 */
package store.panda.client.presentation.screens.orders.order.decline;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class OrderDeclineViewHolder_ViewBinding implements Unbinder {
    private OrderDeclineViewHolder target;

    public OrderDeclineViewHolder_ViewBinding(OrderDeclineViewHolder target, View source) {
        this.target = target;

        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        OrderDeclineViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBox = null;
    }
}
