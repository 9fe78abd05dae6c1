package store.panda.client.domain.analytics.common.service;

import dagger.MembersInjector;

import store.panda.client.analytics.jobs.PendingEventsSender;

public final class AnalyticsTrackServiceInjector implements MembersInjector<AnalyticsTrackService> {
    // Field injection of the pending events sender into the service.
    public static void injectTracker(AnalyticsTrackService instance, PendingEventsSender tracker) {
        // Assigns the field directly, so the instance must already exist and be non-null.
        instance.manager = tracker;
    }
}
