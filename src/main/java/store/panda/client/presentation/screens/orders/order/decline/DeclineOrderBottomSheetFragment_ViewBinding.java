/*
 * Binds the decline sheet's four views (close icon, slide-to-unlock control, reasons list and
 * timer text) from the inflated view into the fragment's fields, and nulls them on unbind. Each
 * lookup fails fast if the id is absent or the view is of another type. A second unbind call
 * throws.
 */
package store.panda.client.presentation.screens.orders.order.decline;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.slidetounlock.SlideToUnlockView;

public final class DeclineOrderBottomSheetFragment_ViewBinding implements Unbinder {
    private DeclineOrderBottomSheetFragment target;

    public DeclineOrderBottomSheetFragment_ViewBinding(DeclineOrderBottomSheetFragment target, View source) {
        this.target = target;

        // The field is imageViewClose but the layout id is R.id.viewClose; the quoted text in an
        // error names the field, not the id.
        target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'imageViewClose'", ImageView.class);
        target.slideToUnlockView = Utils.findRequiredViewAsType(source, R.id.slideView, "field 'slideToUnlockView'", SlideToUnlockView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textViewTimer = Utils.findRequiredViewAsType(source, R.id.textViewTimer, "field 'textViewTimer'", TextView.class);
    }

    @Override
    public void unbind() {
        DeclineOrderBottomSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null the fragment no longer holds views from the layout it was bound to.
        target.imageViewClose = null;
        target.slideToUnlockView = null;
        target.recyclerView = null;
        target.textViewTimer = null;
    }
}
