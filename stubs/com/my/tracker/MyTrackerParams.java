// Stand-in for com.my.tracker.MyTrackerParams (MyTracker SDK, not served by any registry).
package com.my.tracker;

public final class MyTrackerParams {

    private volatile String customUserId;

    MyTrackerParams() {
    }

    public void setCustomUserId(String customUserId) {
        this.customUserId = customUserId;
    }

    String customUserId() {
        return customUserId;
    }
}
