/*
 * Binds the ProtectionView field of a ProtectionProlongationViewHolder by id and type. unbind
 * clears it and releases the holder reference.
 */
package store.panda.client.presentation.screens.orders.order.view.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.ProtectionView;

public class ProtectionProlongationViewHolder_ViewBinding implements Unbinder {
    private ProtectionProlongationViewHolder target;

    public ProtectionProlongationViewHolder_ViewBinding(ProtectionProlongationViewHolder target, View source) {
        this.target = target;

        target.protectionView = Utils.findRequiredViewAsType(source, R.id.protectionView, "field 'protectionView'", ProtectionView.class);
    }

    @Override
    public void unbind() {
        ProtectionProlongationViewHolder target = this.target;
        // target is nulled first, so any later unbind hits the null check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.protectionView = null;
    }
}
