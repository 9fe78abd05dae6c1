/*
 * Binds the track-type row's title and price text views from the source view into the target
 * holder by id. unbind nulls both fields and the target, and throws IllegalStateException if it
 * runs twice.
 */
package store.panda.client.presentation.screens.orders.track.view.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class TrackTypeViewHolder_ViewBinding implements Unbinder {
    private TrackTypeViewHolder target;

    public TrackTypeViewHolder_ViewBinding(TrackTypeViewHolder target, View source) {
        this.target = target;

        // Both lookups fail when the id is absent or the view is not a TextView, so the row layout
        // must contain both.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textViewPrice, "field 'textViewPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        TrackTypeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewPrice = null;
    }
}
