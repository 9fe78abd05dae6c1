/*
 * Links a root fragment's toolbar, flipper, list and retry button to views in its layout, plus an
 * optional search view, and detaches all of them in unbind. The binding keeps the target only
 * until unbind, so that method succeeds once.
 */
package store.panda.client.presentation.screens.help.help.root;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class RootPagesFragment_ViewBinding implements Unbinder {
    private RootPagesFragment target;

    public RootPagesFragment_ViewBinding(RootPagesFragment target, View source) {
        this.target = target;

        // A required lookup fails if the id is absent or the view found is not the expected type,
        // and the quoted label names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
        // This field is written directly, unlike the setter used for the item fragment. A layout
        // without viewSearch leaves it null.
        target.viewSearch = source.findViewById(R.id.viewSearch);
    }

    @Override
    public void unbind() {
        RootPagesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewFlipper = null;
        target.recyclerView = null;
        target.buttonRetry = null;
        target.viewSearch = null;
    }
}
