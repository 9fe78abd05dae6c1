package store.panda.client.repository;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.local.PreferencesStorage;

/**
 * Supplies PaymentRequests built from the api and settings sources.
 */
public final class PaymentRequestsProvider implements e_2<PaymentRequests> {
  private final a_2<PandaApi> apiProvider;

  private final a_2<PreferencesStorage> settingsProvider;

  public PaymentRequestsProvider(a_2<PandaApi> apiProvider,
      a_2<PreferencesStorage> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Every call reads both sources and returns a new PaymentRequests. Nothing is cached.
   */
  @Override
  public PaymentRequests get() {
    return newInstance(apiProvider.get(), settingsProvider.get());
  }

  public static PaymentRequestsProvider create(a_2<PandaApi> apiProvider,
      a_2<PreferencesStorage> settingsProvider) {
    return new PaymentRequestsProvider(apiProvider, settingsProvider);
  }

  /**
   * Constructs directly from ready objects, without the sources.
   */
  public static PaymentRequests newInstance(PandaApi api, PreferencesStorage settings) {
    return new PaymentRequests(api, settings);
  }
}
