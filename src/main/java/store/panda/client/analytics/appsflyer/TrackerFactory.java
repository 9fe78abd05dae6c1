package store.panda.client.analytics.appsflyer;

import d.c.e_2;
import f.a.a_2;

/**
 * Combines the discount, product and AppsFlyer trackers into an AnalyticsFacade.
 */
public final class TrackerFactory implements e_2<AnalyticsFacade> {

  private final a_2<DiscountAnalytics> discountAnalyticsProvider;

  private final a_2<ProductAnalytics> productAnalyticsProvider;

  /**
   * Supplies the AppsFlyerAnalyticsTracker, which the facade receives as its cart analytics.
   */
  private final a_2<AppsFlyerAnalyticsTracker> cartAnalyticsProvider;

  public TrackerFactory(
      a_2<DiscountAnalytics> discountAnalyticsProvider,
      a_2<ProductAnalytics> productAnalyticsProvider,
      a_2<AppsFlyerAnalyticsTracker> cartAnalyticsProvider
  ) {
    this.discountAnalyticsProvider = discountAnalyticsProvider;
    this.productAnalyticsProvider = productAnalyticsProvider;
    this.cartAnalyticsProvider = cartAnalyticsProvider;
  }

  @Override
  public AnalyticsFacade get() {
    // All three providers are read on each call, in the constructor's argument order, and a new
    // facade is returned.
    return newInstance(
        discountAnalyticsProvider.get(),
        productAnalyticsProvider.get(),
        cartAnalyticsProvider.get()
    );
  }

  public static TrackerFactory create(
      a_2<DiscountAnalytics> discountAnalyticsProvider,
      a_2<ProductAnalytics> productAnalyticsProvider,
      a_2<AppsFlyerAnalyticsTracker> cartAnalyticsProvider
  ) {
    return new TrackerFactory(
        discountAnalyticsProvider,
        productAnalyticsProvider,
        cartAnalyticsProvider
    );
  }

  public static AnalyticsFacade newInstance(
      DiscountAnalytics discountAnalytics,
      ProductAnalytics productAnalytics,
      AppsFlyerAnalyticsTracker cartAnalytics
  ) {
    return new AnalyticsFacade(discountAnalytics, productAnalytics, cartAnalytics);
  }
}
