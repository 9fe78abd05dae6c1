/*
 * App-bar behavior with two extra controls. Dragging the app bar itself can be switched off
 * through setScrollEnabled. A fling that keeps pushing once the bar is fully expanded or fully
 * collapsed is stopped. Both nested-scroll callbacks let the base class move the bar first and
 * then check its offset.
 */
package store.panda.client.presentation.behaviour;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Read by the drag callback on each drag attempt, so a change applies at once; true by
     * default.
     */
    private boolean scrollEnabled = true;

    public FixAppBarLayoutBehavior() {
        init();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Both constructors call this, so every instance gets the callback.
        setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return scrollEnabled;
            }
        });
    }

    // Stops a non-touch (fling) nested scroll once the app bar has reached its top or bottom limit
    private void stopNestedScrollIfNeeded(int dy, AppBarLayout child, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // The offset is 0 when fully expanded and -getTotalScrollRange() when fully collapsed.
            // For example, with range 200 and offset -200, a fling with dy 15 is stopped.
            final int currentOverScroll = getTopAndBottomOffset();
            if ((dy < 0 && currentOverScroll == 0) || (dy > 0 && currentOverScroll == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopNestedScrollIfNeeded(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Uses the unconsumed part, which is the scroll the target could not take itself.
        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }
}
