/*
 * Links a loading fragment's toolbar, view flipper and retry button to views in its layout, and
 * clears those three fields again in unbind. Every lookup is required, so construction fails if
 * the layout lacks any of these ids or holds a view of another type there.
 */
package store.panda.client.presentation.screens.help.help.loading;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class LoadingPagesFragment_ViewBinding implements Unbinder {
    private LoadingPagesFragment target;

    public LoadingPagesFragment_ViewBinding(LoadingPagesFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    }

    @Override
    public void unbind() {
        LoadingPagesFragment target = this.target;
        // Unbind may run only once: the target reference is cleared right after this check, so a
        // repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewFlipper = null;
        target.buttonRetry = null;
    }
}
