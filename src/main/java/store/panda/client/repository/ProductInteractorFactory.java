/*
 * Dagger factory that creates a new ProductInteractor around the API service each time get is
 * called; create only stores the provider.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;

public final class ProductInteractorFactory implements Factory<ProductInteractor> {
  private final Provider<PandaApi> apiServiceProvider;

  public ProductInteractorFactory(Provider<PandaApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static ProductInteractorFactory create(Provider<PandaApi> apiServiceProvider) {
    return new ProductInteractorFactory(apiServiceProvider);
  }

  public static ProductInteractor newInstance(PandaApi apiService) {
    return new ProductInteractor(apiService);
  }

  @Override
  public ProductInteractor get() {
    // The API service is resolved from its provider at this point.
    return newInstance(apiServiceProvider.get());
  }
}
