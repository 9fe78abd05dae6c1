/*
 * Links a help fragment's view fields to views found in an inflated layout, and clears them later.
 * The constructor looks up each view by id and keeps the target, and unbind nulls the same fields
 * so the fragment stops holding the views. Unbind works only once, because the target is dropped
 * on the first call.
 */
package store.panda.client.presentation.screens.help.help.item;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class ItemsPagesFragment_ViewBinding implements Unbinder {
    private ItemsPagesFragment target;

    public ItemsPagesFragment_ViewBinding(ItemsPagesFragment target, View source) {
        this.target = target;

        // A required lookup fails when the id is missing or the view has another type, and the
        // quoted text names the field in that failure.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
        // The search view is optional: findViewById yields null when the layout lacks it. The view
        // goes through a setter rather than the field.
        target.setViewSearch(source.findViewById(R.id.viewSearch));
    }

    @Override
    public void unbind() {
        ItemsPagesFragment target = this.target;
        // A second unbind finds the target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewFlipper = null;
        target.recyclerView = null;
        target.buttonRetry = null;
        target.setViewSearch(null);
    }
}
