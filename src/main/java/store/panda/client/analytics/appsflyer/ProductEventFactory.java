/*
 * Dagger factory that builds ProductAnalytics from an AppsFlyerParamsBuilder provider and a
 * ProductPriceHelper provider. get() resolves both providers at call time and hands the values to
 * newInstance, so each get() constructs a new ProductAnalytics; create() only wraps the providers.
 */
package store.panda.client.analytics.appsflyer;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductEventFactory implements Factory<ProductAnalytics> {

  private final Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider;

  private final Provider<ProductPriceHelper> productPriceHelperProvider;

  public ProductEventFactory(
      Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider,
      Provider<ProductPriceHelper> productPriceHelperProvider
  ) {
    this.appsFlyerParamsBuilderProvider = appsFlyerParamsBuilderProvider;
    this.productPriceHelperProvider = productPriceHelperProvider;
  }

  @Override
  public ProductAnalytics get() {
    // The argument order follows the ProductAnalytics constructor: the params builder first, then
    // the price helper.
    return newInstance(
        appsFlyerParamsBuilderProvider.get(),
        productPriceHelperProvider.get()
    );
  }

  public static ProductEventFactory create(
      Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider,
      Provider<ProductPriceHelper> productPriceHelperProvider
  ) {
    return new ProductEventFactory(appsFlyerParamsBuilderProvider, productPriceHelperProvider);
  }

  public static ProductAnalytics newInstance(AppsFlyerParamsBuilder appsFlyerParamsBuilder, ProductPriceHelper productPriceHelper) {
    return new ProductAnalytics(appsFlyerParamsBuilder, productPriceHelper);
  }
}
