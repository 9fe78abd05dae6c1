/*
 * Binds the track-number row. It stores the track-number text view in the holder and makes the
 * row's root view a click target that calls the holder's onTrackViewPressed. The root view is kept
 * in this binding rather than in the holder, so unbind can remove the click listener before
 * dropping it.
 */
package store.panda.client.presentation.screens.orders.track.view.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class TrackNumberViewHolder_ViewBinding implements Unbinder {
    private TrackNumberViewHolder target;

    private View viewRoot;

    public TrackNumberViewHolder_ViewBinding(final TrackNumberViewHolder target, View source) {
        this.target = target;

        target.textViewTrackNumber = Utils.findRequiredViewAsType(source, R.id.textViewTrackNumber, "field 'textViewTrackNumber'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.viewRoot, "method 'onTrackViewPressed'");
        viewRoot = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so quick double taps on the
        // row reach onTrackViewPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTrackViewPressed();
            }
        });
    }

    @Override
    public void unbind() {
        TrackNumberViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTrackNumber = null;

        // Removing the listener ends the anonymous listener's hold on the holder, which it
        // captured as the final target.
        viewRoot.setOnClickListener(null);
        viewRoot = null;
    }
}
