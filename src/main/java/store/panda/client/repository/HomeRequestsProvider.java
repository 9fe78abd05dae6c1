package store.panda.client.repository;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.data.remote.PandaApi;

/**
 * Supplies HomeRequests built from the api source.
 */
public final class HomeRequestsProvider implements e_2<HomeRequests> {
  private final a_2<PandaApi> apiProvider;

  public HomeRequestsProvider(a_2<PandaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Every call reads the api source again and returns a new HomeRequests.
   */
  @Override
  public HomeRequests get() {
    return newInstance(apiProvider.get());
  }

  public static HomeRequestsProvider create(a_2<PandaApi> apiProvider) {
    return new HomeRequestsProvider(apiProvider);
  }

  public static HomeRequests newInstance(PandaApi api) {
    return new HomeRequests(api);
  }
}
