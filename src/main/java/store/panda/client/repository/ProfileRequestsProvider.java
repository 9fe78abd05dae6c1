/*
 * Dagger factory that resolves PandaApi on each get() and wraps it in a new EventsSender; create
 * takes a provider, and newInstance takes a ready api.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;

public final class ProfileRequestsProvider implements Factory<EventsSender> {
  private final Provider<PandaApi> apiProvider;

  public ProfileRequestsProvider(Provider<PandaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EventsSender get() {
    return newInstance(apiProvider.get());
  }

  public static ProfileRequestsProvider create(Provider<PandaApi> apiProvider) {
    return new ProfileRequestsProvider(apiProvider);
  }

  public static EventsSender newInstance(PandaApi api) {
    return new EventsSender(api);
  }
}
