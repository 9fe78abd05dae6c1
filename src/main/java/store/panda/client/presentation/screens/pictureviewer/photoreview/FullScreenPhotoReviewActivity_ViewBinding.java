/*
 * Binds six views of a FullScreenPhotoReviewActivity: the pager, the toolbar, the text, its scroll
 * view and two containers. It finds them by id under the source View and stores them in the
 * activity's fields. unbind nulls the same six fields, so the activity keeps no view references
 * after teardown. A missing id, or a view of the wrong type, makes the constructor throw.
 */
package store.panda.client.presentation.screens.pictureviewer.photoreview;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.pictureviewer.HackyViewPager;

public final class FullScreenPhotoReviewActivity_ViewBinding implements Unbinder {
    private FullScreenPhotoReviewActivity target;

    public FullScreenPhotoReviewActivity_ViewBinding(FullScreenPhotoReviewActivity target, View source) {
        this.target = target;

        target.viewPagerFullScreen = Utils.findRequiredViewAsType(source, R.id.viewPagerFullScreen, "field 'viewPagerFullScreen'", HackyViewPager.class);
        target.toolbarFullScreen = Utils.findRequiredViewAsType(source, R.id.toolbarFullScreen, "field 'toolbarFullScreen'", Toolbar.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        // findRequiredView checks only that the view exists, not its type, so viewContainer and
        // swipeableView stay plain Views. Their ids, textViewContainer and swipeableViewContainer,
        // differ from the field names.
        target.viewContainer = Utils.findRequiredView(source, R.id.textViewContainer, "field 'viewContainer'");
        target.swipeableView = Utils.findRequiredView(source, R.id.swipeableViewContainer, "field 'swipeableView'");
        target.scrollViewText = Utils.findRequiredViewAsType(source, R.id.scrollViewText, "field 'scrollViewText'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        FullScreenPhotoReviewActivity target = this.target;
        // Clearing target first makes every later unbind call throw instead of nulling the fields
        // a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPagerFullScreen = null;
        target.toolbarFullScreen = null;
        target.textView = null;
        target.viewContainer = null;
        target.swipeableView = null;
        target.scrollViewText = null;
    }
}
