/*
 * Links a search activity's toolbar, result list, loading view, flipper and contact button to
 * views in its layout, and clears all five in unbind. Every lookup is required, so construction
 * fails if any id is missing from the layout.
 */
package store.panda.client.presentation.screens.help.search;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class HelpSearchActivity_ViewBinding implements Unbinder {
    private HelpSearchActivity target;

    public HelpSearchActivity_ViewBinding(HelpSearchActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // No type is requested here, so any view class under this id is accepted as a plain View.
        target.viewLoading = Utils.findRequiredView(source, R.id.viewLoading, "field 'viewLoading'");
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.buttonConnectUs = Utils.findRequiredViewAsType(source, R.id.buttonConnectUs, "field 'buttonConnectUs'", Button.class);
    }

    @Override
    public void unbind() {
        HelpSearchActivity target = this.target;
        // Each binding allows one unbind; a second call sees the cleared target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.viewLoading = null;
        target.viewFlipper = null;
        target.buttonConnectUs = null;
    }
}
