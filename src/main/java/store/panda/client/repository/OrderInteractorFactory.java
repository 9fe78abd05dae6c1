/*
 * Dagger factory that creates a new OrderInteractor around the API service on each get call.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;

public final class OrderInteractorFactory implements Factory<OrderInteractor> {
  private final Provider<PandaApi> apiServiceProvider;

  public OrderInteractorFactory(Provider<PandaApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static OrderInteractorFactory create(Provider<PandaApi> apiServiceProvider) {
    return new OrderInteractorFactory(apiServiceProvider);
  }

  public static OrderInteractor newInstance(PandaApi apiService) {
    return new OrderInteractor(apiService);
  }

  @Override
  public OrderInteractor get() {
    // The API service is fetched from the provider at get time, not when create runs.
    return newInstance(apiServiceProvider.get());
  }
}
