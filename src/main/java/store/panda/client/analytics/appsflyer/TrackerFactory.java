/*
 * Dagger factory that builds an AnalyticsFacade from three providers: DiscountAnalytics,
 * ProductAnalytics and AppsFlyerAnalyticsTracker. get() resolves all three at call time and passes
 * them to newInstance, which calls the constructor directly; create() only wraps the providers.
 */
package store.panda.client.analytics.appsflyer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackerFactory implements Factory<AnalyticsFacade> {

  private final Provider<DiscountAnalytics> discountAnalyticsProvider;

  private final Provider<ProductAnalytics> productAnalyticsProvider;

  /**
   * Despite its cart name, this provider supplies an AppsFlyerAnalyticsTracker, the same type
   * EventFactory produces.
   */
  private final Provider<AppsFlyerAnalyticsTracker> cartAnalyticsProvider;

  public TrackerFactory(
      Provider<DiscountAnalytics> discountAnalyticsProvider,
      Provider<ProductAnalytics> productAnalyticsProvider,
      Provider<AppsFlyerAnalyticsTracker> cartAnalyticsProvider
  ) {
    this.discountAnalyticsProvider = discountAnalyticsProvider;
    this.productAnalyticsProvider = productAnalyticsProvider;
    this.cartAnalyticsProvider = cartAnalyticsProvider;
  }

  @Override
  public AnalyticsFacade get() {
    return newInstance(
        discountAnalyticsProvider.get(),
        productAnalyticsProvider.get(),
        cartAnalyticsProvider.get()
    );
  }

  public static TrackerFactory create(
      Provider<DiscountAnalytics> discountAnalyticsProvider,
      Provider<ProductAnalytics> productAnalyticsProvider,
      Provider<AppsFlyerAnalyticsTracker> cartAnalyticsProvider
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
    // The argument order follows the AnalyticsFacade constructor: discount analytics, then product
    // analytics, then the AppsFlyer tracker.
    return new AnalyticsFacade(discountAnalytics, productAnalytics, cartAnalytics);
  }
}
