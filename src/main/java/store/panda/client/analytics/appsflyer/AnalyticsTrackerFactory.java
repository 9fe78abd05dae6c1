package store.panda.client.analytics.appsflyer;

import d.c.e_2;
import f.a.a_2;

/**
 * Creates AnalyticsTracker instances. Each get() returns a new tracker with its own empty
 * pending-event queues.
 */
public final class AnalyticsTrackerFactory implements e_2<AnalyticsTracker> {

  private final a_2<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider;

  private final a_2<ProductPriceHelper> productPriceHelperProvider;

  public AnalyticsTrackerFactory(
      a_2<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider,
      a_2<ProductPriceHelper> productPriceHelperProvider
  ) {
    this.appsFlyerParamsBuilderProvider = appsFlyerParamsBuilderProvider;
    this.productPriceHelperProvider = productPriceHelperProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Both providers are read on every call, in the order the tracker's constructor expects.
    return newInstance(
        appsFlyerParamsBuilderProvider.get(),
        productPriceHelperProvider.get()
    );
  }

  public static AnalyticsTrackerFactory create(
      a_2<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider,
      a_2<ProductPriceHelper> productPriceHelperProvider
  ) {
    return new AnalyticsTrackerFactory(
        appsFlyerParamsBuilderProvider,
        productPriceHelperProvider
    );
  }

  /**
   * Used directly when both helpers are already built.
   */
  public static AnalyticsTracker newInstance(
      AppsFlyerParamsBuilder appsFlyerParamsBuilder,
      ProductPriceHelper productPriceHelper
  ) {
    return new AnalyticsTracker(appsFlyerParamsBuilder, productPriceHelper);
  }
}
