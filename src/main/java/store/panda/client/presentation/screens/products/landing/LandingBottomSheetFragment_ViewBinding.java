/*
 * Looks up the landing bottom sheet's eight views in the inflated source view and stores them on
 * the fragment. These are the root, close icon, flipper, image, buy and refresh buttons, progress
 * bar and error text. It attaches no listeners, so click handling must be set up by the fragment
 * itself. unbind sets every one of these fields back to null.
 */
package store.panda.client.presentation.screens.products.landing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class LandingBottomSheetFragment_ViewBinding implements Unbinder {

    private LandingBottomSheetFragment target;

    public LandingBottomSheetFragment_ViewBinding(LandingBottomSheetFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, quoting the field name given here. A layout
        // that drops an id therefore fails at bind time, not later with a null field. viewRoot is
        // a plain View, so no type check applies.
        target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
        // The typed lookups also cast. A view at this id that is not the named class makes binding
        // fail.
        target.viewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'viewClose'", ImageView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.buttonBuy = Utils.findRequiredViewAsType(source, R.id.buttonBuy, "field 'buttonBuy'", Button.class);
        target.buttonRefresh = Utils.findRequiredViewAsType(source, R.id.buttonRefresh, "field 'buttonRefresh'", Button.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.textViewError = Utils.findRequiredViewAsType(source, R.id.textViewError, "field 'textViewError'", TextView.class);
    }

    @Override
    public void unbind() {
        LandingBottomSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        this.target = null;

        // Nulling the fields releases the views once the sheet's view is destroyed while the
        // fragment object may still live on.
        target.viewRoot = null;
        target.viewClose = null;
        target.viewFlipper = null;
        target.imageView = null;
        target.buttonBuy = null;
        target.buttonRefresh = null;
        target.progressBar = null;
        target.textViewError = null;
    }
}
