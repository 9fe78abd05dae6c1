/*
 * Turns raw touch events into slider actions on a SlideToUnlockController. It records where the
 * finger went down, moves the thumb by the horizontal distance from that point, and cancels the
 * slide when the finger leaves the thumb or lifts. It also switches the shared animation interval
 * between fast and normal, and reports drag start and end to a DragStateListener.
 */
package store.panda.client.presentation.views.slidetounlock.controller;

import android.view.MotionEvent;

import store.panda.client.presentation.views.slidetounlock.SlideToUnlockView;
import store.panda.client.presentation.views.slidetounlock.animation.SlideAnimationThread;

public class SlideTouchHandler {

    private final SlideToUnlockController controller;
    /**
     * Screen X at ACTION_DOWN, the origin for every later drag distance.
     */
    private float downX;
    private SlideToUnlockView.DragStateListener dragListener;

    public SlideTouchHandler(SlideToUnlockController controller) {
        this.controller = controller;
    }

    public void setDragListener(SlideToUnlockView.DragStateListener dragListener) {
        this.dragListener = dragListener;
    }

    public boolean handleTouch(MotionEvent event) {
        // X is the raw screen coordinate, used both for the hit test and for the delta, while y is
        // relative to the view.
        float rawX = event.getRawX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = rawX;
                controller.onPress(rawX, y);
                notifyDragState(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Frames are sped up to every 10 ms so the thumb follows the finger smoothly.
                SlideAnimationThread.setInterval(10);
                // For example, a finger pressed at 100 and now at 160 gives a diff of 60.
                float diff = rawX - downX;
                // If the finger moves off the thumb, the slide is abandoned instead of the thumb
                // being left mid-track.
                if (!controller.onDrag(rawX, diff, y)) {
                    cancelSlide();
                }
                break;
            case MotionEvent.ACTION_UP:
                cancelSlide();
                break;
            // Other actions, such as ACTION_CANCEL, restore the interval and end the drag, but
            // they leave the thumb pressed and unlocked.
            default:
                SlideAnimationThread.setInterval(30);
                notifyDragState(false);
        }

        // Always consumes the event so that the view keeps receiving the rest of the gesture.
        return true;
    }

    public void cancelSlide() {
        // Releasing and then locking the thumb means the next onDraw settles it. The slow interval
        // and the drag-ended notice follow.
        controller.releaseThumb();
        controller.completeSlide();
        SlideAnimationThread.setInterval(30);
        notifyDragState(false);
    }

    private void notifyDragState(boolean dragging) {
        if (dragListener != null) {
            dragListener.onDragStateChanged(dragging);
        }
    }
}
