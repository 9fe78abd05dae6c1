// Stand-in for com.firebase.jobdispatcher.Trigger (Firebase JobDispatcher, not served by any
// registry): when a job may run, as a window in seconds from scheduling.
package com.firebase.jobdispatcher;

public final class Trigger {

    public static final Trigger NOW = new Trigger(0, 0);

    private final int windowStart;
    private final int windowEnd;

    private Trigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }

    public static Trigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Bad window " + windowStart + ".." + windowEnd);
        }
        return new Trigger(windowStart, windowEnd);
    }

    int getWindowStartSeconds() {
        return windowStart;
    }
}
