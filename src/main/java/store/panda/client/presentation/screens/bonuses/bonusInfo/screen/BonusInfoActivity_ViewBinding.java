/*
 * Looks up four required views in the given root view and assigns them to the activity's fields,
 * then clears them again on unbind. findRequiredViewAsType fails when an id is absent or the view
 * has a different type, and the quoted field text is what that failure names.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.screen;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class BonusInfoActivity_ViewBinding implements Unbinder {
    private BonusInfoActivity target;

    public BonusInfoActivity_ViewBinding(BonusInfoActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.recyclerViewBonusInfo = Utils.findRequiredViewAsType(source, R.id.recyclerViewBonusInfo, "field 'recyclerViewBonusInfo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BonusInfoActivity target = this.target;
        // The first unbind nulls target, so a second call throws here instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding its views after unbind.
        target.toolbar = null;
        target.buttonRetry = null;
        target.viewFlipper = null;
        target.recyclerViewBonusInfo = null;
    }
}
