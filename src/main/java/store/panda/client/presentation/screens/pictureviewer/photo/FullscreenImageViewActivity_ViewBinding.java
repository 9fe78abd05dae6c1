/*
 * Looks up the pager and toolbar of a FullscreenImageViewActivity by id under a source View and
 * stores them in the activity's fields. unbind sets both fields back to null. The ButterKnife
 * lookups fail with an exception naming the field when an id is absent or the view has the wrong
 * type.
 */
package store.panda.client.presentation.screens.pictureviewer.photo;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.pictureviewer.HackyViewPager;

public final class FullscreenImageViewActivity_ViewBinding implements Unbinder {
    private FullscreenImageViewActivity target;

    public FullscreenImageViewActivity_ViewBinding(FullscreenImageViewActivity target, View source) {
        this.target = target;

        target.viewPagerFullScreen = Utils.findRequiredViewAsType(source, R.id.viewPagerFullScreen, "field 'viewPagerFullScreen'", HackyViewPager.class);
        target.toolbarFullScreen = Utils.findRequiredViewAsType(source, R.id.toolbarFullScreen, "field 'toolbarFullScreen'", Toolbar.class);
    }

    @Override
    public void unbind() {
        FullscreenImageViewActivity target = this.target;
        // target is cleared before the fields, so a second unbind call throws here rather than
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPagerFullScreen = null;
        target.toolbarFullScreen = null;
    }
}
