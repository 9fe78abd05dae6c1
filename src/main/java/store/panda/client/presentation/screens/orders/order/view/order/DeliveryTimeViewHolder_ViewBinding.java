/*
 * Binds the time text view of a DeliveryTimeViewHolder by id, failing if it is absent, and nulls
 * that field on unbind.
 */
package store.panda.client.presentation.screens.orders.order.view.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class DeliveryTimeViewHolder_ViewBinding implements Unbinder {
    private DeliveryTimeViewHolder target;

    public DeliveryTimeViewHolder_ViewBinding(DeliveryTimeViewHolder target, View source) {
        this.target = target;

        target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    }

    @Override
    public void unbind() {
        DeliveryTimeViewHolder target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTime = null;
    }
}
