package store.panda.client.repository;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.data.remote.PandaApi;

/**
 * Supplies SessionRequests built from the api source.
 */
public final class SessionRequestsProvider implements e_2<SessionRequests> {
  private final a_2<PandaApi> apiProvider;

  public SessionRequestsProvider(a_2<PandaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Every call reads the api source and returns a new SessionRequests.
   */
  @Override
  public SessionRequests get() {
    return newInstance(apiProvider.get());
  }

  public static SessionRequestsProvider create(a_2<PandaApi> apiProvider) {
    return new SessionRequestsProvider(apiProvider);
  }

  public static SessionRequests newInstance(PandaApi api) {
    return new SessionRequests(api);
  }
}
