/*
 * Binds the address row's two text views, customer info and post office, from the source view into
 * the target holder by id. unbind nulls both fields and the target, and a repeated unbind throws
 * IllegalStateException.
 */
package store.panda.client.presentation.screens.orders.track.view.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class TrackAddressViewHolder_ViewBinding implements Unbinder {
    private TrackAddressViewHolder target;

    public TrackAddressViewHolder_ViewBinding(TrackAddressViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, so the
        // row layout must provide both ids as TextViews.
        target.textViewCustomerInfo = Utils.findRequiredViewAsType(source, R.id.textViewCustomerInfo, "field 'textViewCustomerInfo'", TextView.class);
        target.textViewPostOffice = Utils.findRequiredViewAsType(source, R.id.textViewPostOffice, "field 'textViewPostOffice'", TextView.class);
    }

    @Override
    public void unbind() {
        TrackAddressViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewCustomerInfo = null;
        target.textViewPostOffice = null;
    }
}
