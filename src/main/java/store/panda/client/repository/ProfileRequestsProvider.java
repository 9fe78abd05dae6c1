package store.panda.client.repository;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.data.remote.PandaApi;

/**
 * Despite the name, it supplies an EventsSender built from the api source.
 */
public final class ProfileRequestsProvider implements e_2<EventsSender> {
  private final a_2<PandaApi> apiProvider;

  public ProfileRequestsProvider(a_2<PandaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Every call reads the api source and returns a new EventsSender.
   */
  @Override
  public EventsSender get() {
    return newInstance(apiProvider.get());
  }

  public static ProfileRequestsProvider create(a_2<PandaApi> apiProvider) {
    return new ProfileRequestsProvider(apiProvider);
  }

  public static EventsSender newInstance(PandaApi api) {
    return new EventsSender(api);
  }
}
