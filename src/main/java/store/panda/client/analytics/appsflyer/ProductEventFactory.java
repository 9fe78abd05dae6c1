package store.panda.client.analytics.appsflyer;

import d.c.e_2;
import f.a.a_2;

/**
 * Builds ProductAnalytics from a params builder and a price helper.
 */
public final class ProductEventFactory implements e_2<ProductAnalytics> {

  private final a_2<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider;

  private final a_2<ProductPriceHelper> productPriceHelperProvider;

  public ProductEventFactory(
      a_2<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider,
      a_2<ProductPriceHelper> productPriceHelperProvider
  ) {
    this.appsFlyerParamsBuilderProvider = appsFlyerParamsBuilderProvider;
    this.productPriceHelperProvider = productPriceHelperProvider;
  }

  @Override
  public ProductAnalytics get() {
    // Both providers are consulted on every call, and no ProductAnalytics is reused.
    return newInstance(
        appsFlyerParamsBuilderProvider.get(),
        productPriceHelperProvider.get()
    );
  }

  public static ProductEventFactory create(
      a_2<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider,
      a_2<ProductPriceHelper> productPriceHelperProvider
  ) {
    return new ProductEventFactory(appsFlyerParamsBuilderProvider, productPriceHelperProvider);
  }

  /**
   * Direct construction for callers holding both dependencies. The argument order matches the
   * constructor.
   */
  public static ProductAnalytics newInstance(AppsFlyerParamsBuilder appsFlyerParamsBuilder, ProductPriceHelper productPriceHelper) {
    return new ProductAnalytics(appsFlyerParamsBuilder, productPriceHelper);
  }
}
