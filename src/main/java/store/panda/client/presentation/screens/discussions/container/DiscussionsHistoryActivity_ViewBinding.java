/*
 * ButterKnife binding that looks up six views in the given source by id and stores each in the
 * activity's matching field, then clears them all on unbind. The activity's ButterKnife.bind call
 * creates it after setContentView, so every id must exist in that layout.
 */
package store.panda.client.presentation.screens.discussions.container;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class DiscussionsHistoryActivity_ViewBinding implements Unbinder {
    private DiscussionsHistoryActivity target;

    public DiscussionsHistoryActivity_ViewBinding(DiscussionsHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the quoted field name appears only in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayoutDiscussionsTypes = Utils.findRequiredViewAsType(source, R.id.tabLayoutDiscussionsTypes, "field 'tabLayoutDiscussionsTypes'", TabLayout.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerDiscussions, "field 'viewPager'", ViewPager.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
        target.viewRoot = Utils.findRequiredViewAsType(source, R.id.viewRoot, "field 'viewRoot'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        DiscussionsHistoryActivity target = this.target;
        // A second unbind fails with this exception, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to the views.
        target.toolbar = null;
        target.tabLayoutDiscussionsTypes = null;
        target.viewFlipper = null;
        target.viewPager = null;
        target.buttonRetry = null;
        target.viewRoot = null;
    }
}
