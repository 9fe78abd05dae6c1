/*
 * Dagger factory that builds an AnalyticsTracker from an AppsFlyerParamsBuilder provider and a
 * ProductPriceHelper provider. get() asks both providers for a value on each call and passes the
 * values to newInstance, which calls the constructor directly; create() only wraps the providers.
 */
package store.panda.client.analytics.appsflyer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {

  private final Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider;

  private final Provider<ProductPriceHelper> productPriceHelperProvider;

  public AnalyticsTrackerFactory(
      Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider,
      Provider<ProductPriceHelper> productPriceHelperProvider
  ) {
    this.appsFlyerParamsBuilderProvider = appsFlyerParamsBuilderProvider;
    this.productPriceHelperProvider = productPriceHelperProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The argument order must match the AnalyticsTracker constructor: the params builder first,
    // then the price helper.
    return newInstance(
        appsFlyerParamsBuilderProvider.get(),
        productPriceHelperProvider.get()
    );
  }

  public static AnalyticsTrackerFactory create(
      Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider,
      Provider<ProductPriceHelper> productPriceHelperProvider
  ) {
    return new AnalyticsTrackerFactory(
        appsFlyerParamsBuilderProvider,
        productPriceHelperProvider
    );
  }

  public static AnalyticsTracker newInstance(
      AppsFlyerParamsBuilder appsFlyerParamsBuilder,
      ProductPriceHelper productPriceHelper
  ) {
    return new AnalyticsTracker(appsFlyerParamsBuilder, productPriceHelper);
  }
}
