/*
 * Dagger factory that builds a CategoryTracker around an AnalyticsTracker; each get call creates a
 * new instance.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.analytics.appsflyer.AnalyticsTracker;

public final class ShopInteractorFactory implements Factory<CategoryTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ShopInteractorFactory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static ShopInteractorFactory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ShopInteractorFactory(analyticsTrackerProvider);
  }

  /**
   * The tracker is passed straight to the CategoryTracker constructor.
   */
  public static CategoryTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new CategoryTracker(analyticsTracker);
  }

  @Override
  public CategoryTracker get() {
    // The AnalyticsTracker is resolved at get time, once per call.
    return newInstance(analyticsTrackerProvider.get());
  }
}
