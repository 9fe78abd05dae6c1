package store.panda.client.analytics.appsflyer;

import d.c.e_2;
import f.a.a_2;
import store.panda.client.repository.CountersRepository;

/**
 * Builds AppsFlyerParamsBuilder from a price helper and a counters repository.
 */
public final class TrackingConfigFactory implements e_2<AppsFlyerParamsBuilder> {

  private final a_2<ProductPriceHelper> productPriceHelperProvider;

  private final a_2<CountersRepository> countersRepositoryProvider;

  public TrackingConfigFactory(
      a_2<ProductPriceHelper> productPriceHelperProvider,
      a_2<CountersRepository> countersRepositoryProvider
  ) {
    this.productPriceHelperProvider = productPriceHelperProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
  }

  @Override
  public AppsFlyerParamsBuilder get() {
    // Nothing is cached here: every call reads both providers and builds a new params builder.
    return newInstance(
        productPriceHelperProvider.get(),
        countersRepositoryProvider.get()
    );
  }

  public static TrackingConfigFactory create(
      a_2<ProductPriceHelper> productPriceHelperProvider,
      a_2<CountersRepository> countersRepositoryProvider
  ) {
    return new TrackingConfigFactory(
        productPriceHelperProvider,
        countersRepositoryProvider
    );
  }

  /**
   * Direct construction for callers that already have both dependencies.
   */
  public static AppsFlyerParamsBuilder newInstance(
      ProductPriceHelper productPriceHelper,
      CountersRepository countersRepository
  ) {
    return new AppsFlyerParamsBuilder(productPriceHelper, countersRepository);
  }
}
