// Stand-in for com.my.tracker.MyTracker (MyTracker SDK, not served by any registry): there is no
// tracking server, so events are written to the log with the custom user id.
package com.my.tracker;

import android.util.Log;

public final class MyTracker {

    private static final MyTrackerParams trackerParams = new MyTrackerParams();

    private MyTracker() {
    }

    public static MyTrackerParams getTrackerParams() {
        return trackerParams;
    }

    public static void trackEvent(String name) {
        Log.i("MyTracker", "event " + name + ", user " + trackerParams.customUserId());
    }
}
