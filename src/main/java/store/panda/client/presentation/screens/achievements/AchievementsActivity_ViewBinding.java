/*
 * Fills and clears the view fields of AchievementsActivity for ButterKnife.bind. Each field is
 * looked up by id in the given root view.
 */
package store.panda.client.presentation.screens.achievements;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.ErrorView;

public class AchievementsActivity_ViewBinding implements Unbinder {
    private AchievementsActivity target;

    public AchievementsActivity_ViewBinding(AchievementsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, so the
        // layout must hold all four ids with these classes.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        AchievementsActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.viewFlipper = null;
        target.errorView = null;
    }
}
