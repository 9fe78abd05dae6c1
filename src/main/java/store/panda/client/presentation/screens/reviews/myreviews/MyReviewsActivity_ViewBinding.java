/*
 * Looks up the five views that MyReviewsActivity needs inside a source view, assigns them to its
 * fields, and clears them again on unbind. Each lookup uses ButterKnife's required-view helpers,
 * which fail when the id is missing or the view has the wrong type, and name the field in the
 * message.
 */
package store.panda.client.presentation.screens.reviews.myreviews;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;

public class MyReviewsActivity_ViewBinding implements Unbinder {

    private MyReviewsActivity target;

    public MyReviewsActivity_ViewBinding(MyReviewsActivity target, View source) {
        this.target = target;
        target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field is bound to the view whose id is recyclerViewMyReviews.
        target.recyclerViewReviews = Utils.findRequiredViewAsType(source, R.id.recyclerViewMyReviews, "field 'recyclerViewReviews'", EmptyRecyclerView.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
        target.viewContent = Utils.findRequiredViewAsType(source, R.id.viewContent, "field 'viewContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MyReviewsActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewRoot = null;
        target.toolbar = null;
        target.recyclerViewReviews = null;
        target.buttonRetry = null;
        target.viewContent = null;
    }
}
