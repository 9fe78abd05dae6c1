/*
 * Dagger factory for HomeRequests. get() resolves the PandaApi provider and builds a new
 * HomeRequests on every call. create and newInstance are the static entry points for providers and
 * ready values.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;

public final class HomeRequestsProvider implements Factory<HomeRequests> {
  private final Provider<PandaApi> apiProvider;

  public HomeRequestsProvider(Provider<PandaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeRequests get() {
    return newInstance(apiProvider.get());
  }

  public static HomeRequestsProvider create(Provider<PandaApi> apiProvider) {
    return new HomeRequestsProvider(apiProvider);
  }

  public static HomeRequests newInstance(PandaApi api) {
    return new HomeRequests(api);
  }
}
