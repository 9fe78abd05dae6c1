/*
 * Dagger member injector for AnalyticsTrackService: injectMembers takes a PendingEventsSender from
 * the provider on each call and assigns it to the service's manager field through the static
 * injectTracker.
 */
package store.panda.client.domain.analytics.common.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.analytics.jobs.PendingEventsSender;

public final class AnalyticsTrackServiceInjector implements MembersInjector<AnalyticsTrackService> {
    private final Provider<PendingEventsSender> trackerProvider;

    public AnalyticsTrackServiceInjector(Provider<PendingEventsSender> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(AnalyticsTrackService instance) {
        // get is called once per injection, so whether services share one sender depends on how
        // the provider's binding is scoped.
        injectTracker(instance, trackerProvider.get());
    }

    // Field injection of the pending events sender into the service.
    public static void injectTracker(AnalyticsTrackService instance, PendingEventsSender tracker) {
        instance.manager = tracker;
    }
}
