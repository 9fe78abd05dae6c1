/*
 * Dagger factory that builds an AppsFlyerParamsBuilder from a ProductPriceHelper provider and a
 * CountersRepository provider. get() resolves both at call time and forwards them to newInstance,
 * so each call constructs a new builder; create() only stores the providers.
 */
package store.panda.client.analytics.appsflyer;

import dagger.internal.Factory;
import javax.inject.Provider;
import store.panda.client.repository.CountersRepository;

public final class TrackingConfigFactory implements Factory<AppsFlyerParamsBuilder> {

  private final Provider<ProductPriceHelper> productPriceHelperProvider;

  private final Provider<CountersRepository> countersRepositoryProvider;

  public TrackingConfigFactory(
      Provider<ProductPriceHelper> productPriceHelperProvider,
      Provider<CountersRepository> countersRepositoryProvider
  ) {
    this.productPriceHelperProvider = productPriceHelperProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
  }

  @Override
  public AppsFlyerParamsBuilder get() {
    // The price helper is resolved before the counters repository, in the same order as the
    // constructor takes them.
    return newInstance(
        productPriceHelperProvider.get(),
        countersRepositoryProvider.get()
    );
  }

  public static TrackingConfigFactory create(
      Provider<ProductPriceHelper> productPriceHelperProvider,
      Provider<CountersRepository> countersRepositoryProvider
  ) {
    return new TrackingConfigFactory(
        productPriceHelperProvider,
        countersRepositoryProvider
    );
  }

  public static AppsFlyerParamsBuilder newInstance(
      ProductPriceHelper productPriceHelper,
      CountersRepository countersRepository
  ) {
    return new AppsFlyerParamsBuilder(productPriceHelper, countersRepository);
  }
}
