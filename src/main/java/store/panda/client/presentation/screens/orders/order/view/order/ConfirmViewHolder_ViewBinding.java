/*
 * Looks up the confirm button for a ConfirmViewHolder by id, and clears that field again in
 * unbind.
 */
package store.panda.client.presentation.screens.orders.order.view.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.PandaoSubmitButton;

public class ConfirmViewHolder_ViewBinding implements Unbinder {
    private ConfirmViewHolder target;

    public ConfirmViewHolder_ViewBinding(ConfirmViewHolder target, View source) {
        this.target = target;

        target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", PandaoSubmitButton.class);
    }

    @Override
    public void unbind() {
        ConfirmViewHolder target = this.target;
        // Clearing target before the field makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonConfirm = null;
    }
}
