/*
 * Connects AboutAppActivity to its layout's toolbar, view flipper, list and retry button. A
 * constructor looks each one up by id and stores it in the activity's field. unbind later nulls
 * the same fields, so the activity stops holding the views.
 */
package store.panda.client.presentation.screens.aboutapp;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/**
 * Fills the activity's @BindView fields from the inflated layout by id. Written by hand in the style
 * of ButterKnife's generated bindings, since AboutAppActivity is Kotlin and had none.
 */
public class AboutAppActivity_ViewBinding implements Unbinder {
    private AboutAppActivity target;

    /**
     * Searches the window's decor view, so it finds the views only once the content view has been
     * set.
     */
    public AboutAppActivity_ViewBinding(AboutAppActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutAppActivity_ViewBinding(AboutAppActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.button_retry, "field 'buttonRetry'", Button.class);
    }

    @Override
    public void unbind() {
        AboutAppActivity target = this.target;
        // A second unbind throws rather than passing silently, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewFlipper = null;
        target.recyclerView = null;
        target.buttonRetry = null;
    }
}
