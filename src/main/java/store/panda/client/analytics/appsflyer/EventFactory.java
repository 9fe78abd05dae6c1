/*
 * Dagger factory that builds an AppsFlyerAnalyticsTracker from an AppsFlyerParamsBuilder. get()
 * reads the provider on each call and forwards the value to newInstance, so each call constructs a
 * new tracker; create() only stores the provider.
 */
package store.panda.client.analytics.appsflyer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventFactory implements Factory<AppsFlyerAnalyticsTracker> {

  private final Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider;

  public EventFactory(
      Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider
  ) {
    this.appsFlyerParamsBuilderProvider = appsFlyerParamsBuilderProvider;
  }

  @Override
  public AppsFlyerAnalyticsTracker get() {
    return newInstance(
        appsFlyerParamsBuilderProvider.get()
    );
  }

  public static EventFactory create(
      Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider
  ) {
    return new EventFactory(appsFlyerParamsBuilderProvider);
  }

  /**
   * Builds the tracker from a ready-made params builder, with no provider involved.
   */
  public static AppsFlyerAnalyticsTracker newInstance(AppsFlyerParamsBuilder analyticsSender) {
    return new AppsFlyerAnalyticsTracker(analyticsSender);
  }
}
