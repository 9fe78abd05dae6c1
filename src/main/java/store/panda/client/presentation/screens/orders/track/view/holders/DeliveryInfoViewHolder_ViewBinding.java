/*
 * Wires the delivery-info row's views into its holder and releases them again. The constructor
 * looks up five views by id in the source view and stores each one in a field of the target
 * holder. unbind nulls those fields and the held target. unbind may run only once; a second call
 * throws.
 */
package store.panda.client.presentation.screens.orders.track.view.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.TrackStateView;

public final class DeliveryInfoViewHolder_ViewBinding implements Unbinder {
    private DeliveryInfoViewHolder target;

    public DeliveryInfoViewHolder_ViewBinding(DeliveryInfoViewHolder target, View source) {
        this.target = target;

        target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
        target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewSubTitle = Utils.findRequiredViewAsType(source, R.id.textViewSubTitle, "field 'textViewSubTitle'", TextView.class);
        target.trackStateView = Utils.findRequiredViewAsType(source, R.id.trackStateView, "field 'trackStateView'", TrackStateView.class);
    }

    @Override
    public void unbind() {
        DeliveryInfoViewHolder target = this.target;
        // A null target means unbind has already run, so a repeated call fails at once instead of
        // quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewDate = null;
        target.textViewTime = null;
        target.textViewTitle = null;
        target.textViewSubTitle = null;
        target.trackStateView = null;
    }
}
