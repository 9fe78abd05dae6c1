/*
 * Builds a DeepLinkRouter by passing four resolved dependencies to
 * ActivityModule.createWebNavigator. get() takes an AuthInteractor, a SessionRequests, a
 * PrivacyPolicy and a DeepLinkUrlDecoder from their providers, in that order. It hands them, with
 * the module, to the static provideCatalog, which null-checks the result. Nothing is cached, so
 * each get() resolves every provider again and asks the module for another router.
 */
package store.panda.client.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import store.panda.client.deeplink.DeepLinkRouter;
import store.panda.client.deeplink.DeepLinkUrlDecoder;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.PrivacyPolicy;
import store.panda.client.repository.SessionRequests;

public final class ProvideCatalogFactory implements Factory<DeepLinkRouter> {
  private final ActivityModule module;

  /**
   * The field names do not follow their types: apiProvider yields AuthInteractor, clientProvider
   * SessionRequests, gatewayProvider PrivacyPolicy and storeProvider DeepLinkUrlDecoder. The
   * constructor pairs each field with its type by position.
   */
  private final Provider<AuthInteractor> apiProvider;

  private final Provider<SessionRequests> clientProvider;

  private final Provider<PrivacyPolicy> gatewayProvider;

  private final Provider<DeepLinkUrlDecoder> storeProvider;

  public ProvideCatalogFactory(ActivityModule module, Provider<AuthInteractor> apiProvider,
      Provider<SessionRequests> clientProvider, Provider<PrivacyPolicy> gatewayProvider,
      Provider<DeepLinkUrlDecoder> storeProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.clientProvider = clientProvider;
    this.gatewayProvider = gatewayProvider;
    this.storeProvider = storeProvider;
  }

  public static ProvideCatalogFactory create(ActivityModule module,
      Provider<AuthInteractor> apiProvider, Provider<SessionRequests> clientProvider,
      Provider<PrivacyPolicy> gatewayProvider, Provider<DeepLinkUrlDecoder> storeProvider) {
    return new ProvideCatalogFactory(module, apiProvider, clientProvider, gatewayProvider, storeProvider);
  }

  @Override public DeepLinkRouter get() {
    // Java evaluates arguments left to right, so the providers are resolved in field order before
    // createWebNavigator runs.
    return provideCatalog(module, apiProvider.get(), clientProvider.get(), gatewayProvider.get(), storeProvider.get());
  }

  public static DeepLinkRouter provideCatalog(ActivityModule instance, AuthInteractor api,
      SessionRequests client, PrivacyPolicy gateway, DeepLinkUrlDecoder store) {
    return Preconditions.checkNotNull(instance.createWebNavigator(api, client, gateway, store), "Cannot return null from a non-@Nullable @Provides method");
  }
}
