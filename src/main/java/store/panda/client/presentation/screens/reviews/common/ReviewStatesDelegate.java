/*
 * Switches a reviews screen between loading, error, empty and content states, and ties the app
 * bar's draggability to the state shown. bind must be called first: it fills the view fields and,
 * after the first layout pass, sizes the empty and error views to the space below the app bar.
 * Each show method first hides every state and then makes its own state visible, so states never
 * stack.
 */
package store.panda.client.presentation.screens.reviews.common;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import c.d.a.e_2;
import c.d.a.g_2;
import c.d.a.i_2;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyView;

public class ReviewStatesDelegate {

    /**
     * Set by showSkeleton; hideAllStates calls a() on it during later state changes. It is null
     * until the first skeleton is built.
     */
    private g_2 skeleton;

    EmptyView viewEmptyReviews;

    View viewErrorRoot;

    View viewContent;

    AppBarLayout appBarLayoutReview;

    public ReviewStatesDelegate() {}

    public void bind(View view) {
        // Must precede any show method, because all of them read the fields filled here.
        ButterKnife.bind(this, view);
        positionStateViews(view);
    }

    private void positionStateViews(View view) {
        // Heights are read only after layout has run, because getHeight() returns 0 before that.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the resize runs once rather than on every later
                // layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                matchHeight(view, viewEmptyReviews);
                matchHeight(view, viewErrorRoot);
            }
        });
    }

    public void showSkeleton(View view) {
        hideAllStates();
        viewContent.setVisibility(View.VISIBLE);
        // Placeholder shown over the content while reviews are loading
        i_2.b_2 builder = e_2.a(view);
        builder.c(R.layout.item_skeleton_review);
        builder.a(true);
        builder.b(R.color.white);
        builder.a(0);
        // Stored so the next hideAllStates call can call a() on it.
        skeleton = builder.a();
    }

    public void showError() {
        hideAllStates();
        // In the error state the app bar cannot be dragged.
        setAppBarDraggable(false);
        viewErrorRoot.setVisibility(View.VISIBLE);
    }

    public void showContentOrEmpty(boolean shouldShuwContent) {
        hideAllStates();
        if (shouldShuwContent) {
            viewContent.setVisibility(View.VISIBLE);
        } else {
            viewEmptyReviews.setVisibility(View.VISIBLE);
        }
        // The app bar is draggable only when content is shown; the empty state locks it.
        setAppBarDraggable(shouldShuwContent);
    }

    private void setAppBarDraggable(final boolean draggable) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                appBarLayoutReview.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        // If the app bar has no AppBarLayout.Behavior, its drag behavior is left unchanged.
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return draggable;
                }
            });
            params.setBehavior(behavior);
        }
    }

    private void matchHeight(View view, View viewEmptyReviews) {
        FrameLayout.LayoutParams emptyReviewParams = (FrameLayout.LayoutParams) viewEmptyReviews
                .getLayoutParams();
        // Example: a 1920px root with a 300px app bar gives the state view 1620px, filling the
        // space under the bar. The view's parent must use FrameLayout.LayoutParams, or the cast
        // above throws.
        emptyReviewParams.height = view.getHeight() - appBarLayoutReview.getHeight();
        viewEmptyReviews.setLayoutParams(emptyReviewParams);
    }

    private void hideAllStates() {
        // Null before the first showSkeleton, so a() is skipped until a skeleton exists.
        if (skeleton != null) {
            skeleton.a();
        }
        viewContent.setVisibility(View.GONE);
        viewEmptyReviews.setVisibility(View.GONE);
        viewErrorRoot.setVisibility(View.GONE);
    }

}
