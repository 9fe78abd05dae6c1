/*
 * Binds the time text view of a TimeViewHolder by id, with a type check, and clears it again when
 * unbind is called.
 */
package store.panda.client.presentation.screens.orders.order.view.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class TimeViewHolder_ViewBinding implements Unbinder {
    private TimeViewHolder target;

    public TimeViewHolder_ViewBinding(TimeViewHolder target, View source) {
        this.target = target;

        target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeViewHolder target = this.target;
        // Because target is cleared right after this check, only the first unbind succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTime = null;
    }
}
