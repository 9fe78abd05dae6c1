/*
 * Looks up the single delivery-dates text view by id in the source view and assigns it to the
 * target holder. unbind clears that field and the target reference, and throws if it is called a
 * second time.
 */
package store.panda.client.presentation.screens.orders.track.view.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class TrackDateViewHolder_ViewBinding implements Unbinder {
    private TrackDateViewHolder target;

    public TrackDateViewHolder_ViewBinding(TrackDateViewHolder target, View source) {
        this.target = target;

        target.textViewDeliveryDates = Utils.findRequiredViewAsType(source, R.id.textViewDeliveryDates, "field 'textViewDeliveryDates'", TextView.class);
    }

    @Override
    public void unbind() {
        TrackDateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewDeliveryDates = null;
    }
}
