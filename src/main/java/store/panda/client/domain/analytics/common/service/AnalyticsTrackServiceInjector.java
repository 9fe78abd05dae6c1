package store.panda.client.domain.analytics.common.service;

import d.b_2;

import store.panda.client.analytics.jobs.PendingEventsSender;

public final class AnalyticsTrackServiceInjector implements b_2<AnalyticsTrackService> {
    // Field injection of the pending events sender into the service.
    public static void injectTracker(AnalyticsTrackService instance, PendingEventsSender tracker) {
        // Assigns the field directly, so the instance must already exist and be non-null.
        instance.manager = tracker;
    }
}
