/*
 * Dagger factory for SessionRequests. get() resolves the PandaApi provider and builds a new
 * instance per call; create wraps a provider, and newInstance builds from a ready api.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;

public final class SessionRequestsProvider implements Factory<SessionRequests> {
  private final Provider<PandaApi> apiProvider;

  public SessionRequestsProvider(Provider<PandaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SessionRequests get() {
    return newInstance(apiProvider.get());
  }

  public static SessionRequestsProvider create(Provider<PandaApi> apiProvider) {
    return new SessionRequestsProvider(apiProvider);
  }

  public static SessionRequests newInstance(PandaApi api) {
    return new SessionRequests(api);
  }
}
