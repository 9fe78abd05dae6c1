/*
 * Looks up six views by id in a ChangePurchaseAddressActivity layout and stores them in the
 * activity's fields. They are the toolbar, view flipper, empty-state view, recycler view, retry
 * button and apply progress button. The constructor binds all six in one pass from the given root
 * view. unbind clears them along with the stored target and may run only once per binding object.
 */
package store.panda.client.presentation.screens.addresses.changeaddress;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;
import store.panda.client.presentation.views.ProgressButton;

public final class ChangePurchaseAddressActivity_ViewBinding implements Unbinder {
    private ChangePurchaseAddressActivity target;

    public ChangePurchaseAddressActivity_ViewBinding(ChangePurchaseAddressActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if its id is absent from source or
        // the view has a different type, so the layout must contain all six ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.viewEmptyAddresses = Utils.findRequiredViewAsType(source, R.id.viewEmptyAddresses, "field 'viewEmptyAddresses'", EmptyView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
        target.progressButtonApply = Utils.findRequiredViewAsType(source, R.id.progressButtonApply, "field 'progressButtonApply'", ProgressButton.class);
    }

    @Override
    
    public void unbind() {
        ChangePurchaseAddressActivity target = this.target;
        // After the first unbind the target is null, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewFlipper = null;
        target.viewEmptyAddresses = null;
        target.recyclerView = null;
        target.buttonRetry = null;
        target.progressButtonApply = null;
    }
}
