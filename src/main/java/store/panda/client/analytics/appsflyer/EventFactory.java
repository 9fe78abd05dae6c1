package store.panda.client.analytics.appsflyer;

import d.c.e_2;
import f.a.a_2;

/**
 * Wraps an AppsFlyerParamsBuilder in a new AppsFlyerAnalyticsTracker.
 */
public final class EventFactory implements e_2<AppsFlyerAnalyticsTracker> {

  private final a_2<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider;

  public EventFactory(
      a_2<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider
  ) {
    this.appsFlyerParamsBuilderProvider = appsFlyerParamsBuilderProvider;
  }

  @Override
  public AppsFlyerAnalyticsTracker get() {
    // Reads the provider each time, so every get() constructs a fresh tracker.
    return newInstance(
        appsFlyerParamsBuilderProvider.get()
    );
  }

  public static EventFactory create(
      a_2<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider
  ) {
    return new EventFactory(appsFlyerParamsBuilderProvider);
  }

  public static AppsFlyerAnalyticsTracker newInstance(AppsFlyerParamsBuilder analyticsSender) {
    return new AppsFlyerAnalyticsTracker(analyticsSender);
  }
}
