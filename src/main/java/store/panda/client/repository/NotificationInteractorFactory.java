/*
 * Dagger factory that builds a DiscountRepository from an API service, a SessionCache and a
 * DiscountUIManager; get resolves all three providers and passes them to newInstance.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.presentation.delegates.notification.DiscountUIManager;

public final class NotificationInteractorFactory implements Factory<DiscountRepository> {
  private final Provider<PandaApi> apiServiceProvider;

  private final Provider<SessionCache> sessionCacheProvider;

  private final Provider<DiscountUIManager> discountUIManagerProvider;

  public NotificationInteractorFactory(
      Provider<PandaApi> apiServiceProvider,
      Provider<SessionCache> sessionCacheProvider,
      Provider<DiscountUIManager> discountUIManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sessionCacheProvider = sessionCacheProvider;
    this.discountUIManagerProvider = discountUIManagerProvider;
  }

  /**
   * create only stores the providers; none is resolved here.
   */
  public static NotificationInteractorFactory create(
      Provider<PandaApi> apiServiceProvider,
      Provider<SessionCache> sessionCacheProvider,
      Provider<DiscountUIManager> discountUIManagerProvider) {
    return new NotificationInteractorFactory(
        apiServiceProvider, sessionCacheProvider, discountUIManagerProvider);
  }

  /**
   * Arguments go to the DiscountRepository constructor in the order API, session cache, UI
   * manager.
   */
  public static DiscountRepository newInstance(
      PandaApi apiService, SessionCache sessionCache, DiscountUIManager discountUIManager) {
    return new DiscountRepository(apiService, sessionCache, discountUIManager);
  }

  /**
   * Each call returns a new DiscountRepository built from fresh provider lookups.
   */
  @Override
  public DiscountRepository get() {
    return newInstance(apiServiceProvider.get(),
        sessionCacheProvider.get(),
        discountUIManagerProvider.get());
  }
}
