/*
 * Background thread that calls its FrameListener whenever more than interval milliseconds have
 * passed since the last call, spinning in between until requestStop is called. The interval is
 * static and shared by every instance. SlideTouchHandler switches it to 10 ms while a finger moves
 * and back to 30 ms otherwise.
 */
package store.panda.client.presentation.views.slidetounlock.animation;

public class SlideAnimationThread extends Thread {

    /**
     * Shared by all threads, so changing it affects whichever thread is currently running.
     */
    private static int interval = 30;

    private final FrameListener listener;
    private long lastFrameTime;

    /**
     * Volatile so that a requestStop from the UI thread is seen by the loop.
     */
    private volatile boolean running = true;

    public SlideAnimationThread(FrameListener listener) {
        this.listener = listener;
    }

    /**
     * Fast mode here means the 10 ms interval that is set during ACTION_MOVE.
     */
    public static boolean isFastMode() {
        return interval == 10;
    }

    public void requestStop() {
        running = false;
    }

    @Override
    public void run() {
        // Busy-waits and notifies the listener once per interval until stopped.
        while (running) {
            long now = System.currentTimeMillis();

            // lastFrameTime starts at zero, so the first pass fires at once. After that, with a 30
            // ms interval, a frame at 1000 ms is followed by the next one at 1031 ms or later.
            if (now - lastFrameTime > interval) {
                lastFrameTime = now;

                // Checked again so that a stop request arriving mid-iteration suppresses one last
                // frame.
                if (running) {
                    listener.onFrame();
                }
            }
        }
    }

    public static void setInterval(int interval) {
        SlideAnimationThread.interval = interval;
    }

    public interface FrameListener {
        void onFrame();
    }
}
