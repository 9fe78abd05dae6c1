/*
 * Dagger factory for PaymentRequests. Each get() resolves the PandaApi and PreferencesStorage
 * providers and builds a new instance, while create and newInstance serve providers and ready
 * values.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.local.PreferencesStorage;

public final class PaymentRequestsProvider implements Factory<PaymentRequests> {
  private final Provider<PandaApi> apiProvider;

  private final Provider<PreferencesStorage> settingsProvider;

  public PaymentRequestsProvider(Provider<PandaApi> apiProvider,
      Provider<PreferencesStorage> settingsProvider) {
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PaymentRequests get() {
    // Arguments follow the constructor's order: api first, then preferences.
    return newInstance(apiProvider.get(), settingsProvider.get());
  }

  public static PaymentRequestsProvider create(Provider<PandaApi> apiProvider,
      Provider<PreferencesStorage> settingsProvider) {
    return new PaymentRequestsProvider(apiProvider, settingsProvider);
  }

  public static PaymentRequests newInstance(PandaApi api, PreferencesStorage settings) {
    return new PaymentRequests(api, settings);
  }
}
