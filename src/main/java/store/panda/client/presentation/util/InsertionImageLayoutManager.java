/*
 * Horizontal LinearLayoutManager that rescales every visible child after each layout pass and each
 * horizontal scroll, based on how far the child's center lies from the list's center. Children
 * near the center report a scale factor to the ScrollListener and are debounced: each new
 * near-center view restarts a 500 ms delayed task posted on the parent, and only when that task
 * runs is onCenterChanged called. centeredView, isScheduled and pendingCenterTask carry that
 * pending state between calls.
 */
package store.panda.client.presentation.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal layout manager that scales children down by their distance from the center
 * and reports the child near the center to a {@link ScrollListener}.
 */
public class InsertionImageLayoutManager extends LinearLayoutManager {

    private ScrollListener scrollListener;
    private View centeredView;
    private boolean isScheduled;
    private Runnable pendingCenterTask;

    public InsertionImageLayoutManager(Context context) {
        super(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Scales the children placed by the first layout pass, before any scroll happens.
        updateChildScales();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrolling happens only while getOrientation() returns 0. Otherwise the scroll is swallowed and 0 is
        // reported as consumed.
        if (getOrientation() == 0) {
            // Scales are refreshed after the scroll so they match the new child positions.
            int consumed = super.scrollHorizontallyBy(dx, recycler, state);
            updateChildScales();
            return consumed;
        }
        return 0;
    }

    private void updateChildScales() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            ChildPosition position = ChildPosition.fromView(this, view);
            float scale;
            // centered is true when the child's center lies at least rangeWidth away from the list
            // center, so those children get the minimum scale of 0.6.
            if (position.centered) {
                scale = 0.6f;
            } else {
                // Here offset is below 1, so the scale runs from 1 at the exact center down toward
                // 0.6; for example, offset 0.25 gives 1 - 0.4 * 0.25 = 0.9.
                scale = 1f - (1f - 0.6f) * position.offset;
                if (scrollListener != null) {
                    // While a centering task is pending, the listener gets 0.3; otherwise it gets
                    // 1 - offset, floored at 0.3, so offset 0.25 reports 0.75.
                    scrollListener.onScaleChanged(isScheduled ? 0.3f : computeScaleFactor(position));
                    // Only a different view restarts the delay; the same view staying near the
                    // center does not.
                    if (centeredView == null || centeredView != view) {
                        scheduleCentering(view);
                    }
                }
            }
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    private float computeScaleFactor(ChildPosition position) {
        float scale = 1 - position.offset;
        return (scale > 0.3f) ? scale : 0.3f;
    }

    private void scheduleCentering(View view) {
        View parent = (View) view.getParent();
        // Set before posting so that later scale updates see this view and do not reschedule for
        // it.
        centeredView = view;

        if (pendingCenterTask != null) {
            // Only the latest task survives, so when several views pass near the center in quick
            // succession, just the last one scheduled is reported after 500 ms of quiet.
            parent.removeCallbacks(pendingCenterTask);
        }

        pendingCenterTask = () -> {
            scrollListener.onCenterChanged(centeredView);
            isScheduled = false;
            // Recomputed from the view's current position, since it may have moved during the
            // delay.
            ChildPosition childPosition = ChildPosition.fromView(this, view);
            scrollListener.onScaleChanged(computeScaleFactor(childPosition));
        };

        isScheduled = true;
        parent.postDelayed(pendingCenterTask, 500);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {

        void onScaleChanged(float scale);

        /** It's called when some item got the focus, possibly after a short period of time. */
        void onCenterChanged(View view);
    }

    private static class ChildPosition {

        final float offset;
        final boolean centered;

        ChildPosition(float offset, boolean centered) {
            this.offset = offset;
            this.centered = centered;
        }

        static ChildPosition fromView(LinearLayoutManager manager, View view) {
            // rangeWidth is 40% of the child width. For a list 1000 wide and a child 500 wide at x
            // 300, the center is 550, rangeWidth is 200 and the offset is 50 / 200 = 0.25, inside
            // the right part, so centered is false. At x 800 the center is 1050, which is 550
            // away, so centered is true.
            final float parentCenter = manager.getWidth() / 2f;
            float viewWidth = view.getWidth();
            float viewLeft = view.getX();
            float viewCenter = viewLeft + viewWidth / 2f;
            float factor = 0.6f;
            float rangeWidth = viewWidth - factor * viewWidth;
            boolean leftPart = viewCenter <= parentCenter && viewCenter > parentCenter - rangeWidth;
            boolean rightPart = viewCenter >= parentCenter && viewCenter < parentCenter + rangeWidth;
            float coefficient = Math.abs(parentCenter - viewCenter) / rangeWidth;
            return new ChildPosition(coefficient, !leftPart && !rightPart);
        }
    }
}
