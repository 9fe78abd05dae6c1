package store.panda.client.presentation.views.touch;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * Stops a running fling as soon as the user touches the list again, so the touch lands on the
 * item under the finger instead of only halting the scroll. The touch itself is never consumed.
 */
public class FlingStopTouchListener extends RecyclerView.SimpleOnItemTouchListener {

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            recyclerView.stopScroll();
        }
        return false;
    }
}
