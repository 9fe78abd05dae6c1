/*
 * Links DeliveryBottomSheetFragment's title, list and close-button fields to views found by id
 * under the given root view, and clears them on unbind; a second unbind throws
 * IllegalStateException.
 */
package store.panda.client.presentation.screens.delivery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class DeliveryBottomSheetFragment_ViewBinding implements Unbinder {
    private DeliveryBottomSheetFragment target;

    public DeliveryBottomSheetFragment_ViewBinding(DeliveryBottomSheetFragment target, View view) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, so the layout must
        // contain all three views.
        target.textViewTitle = Utils.findRequiredViewAsType(view, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The close button field is read from the viewClose id, not an id matching the field name.
        target.imageViewClose = Utils.findRequiredViewAsType(view, R.id.viewClose, "field 'imageViewClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        DeliveryBottomSheetFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textViewTitle = null;
        target.recyclerView = null;
        target.imageViewClose = null;
    }
}
