/*
 * Dagger factory. get() resolves the PandaApi and PromoBannerRepository providers anew each time
 * and hands both to newInstance, which calls the PromoBannerInteractor constructor, so no
 * interactor is shared between calls.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;

/**
 * Builds a PromoBannerInteractor from an api and a PromoBannerRepository.
 */
public final class ProviderOfProfileRepository implements Factory<PromoBannerInteractor> {
  private final Provider<PandaApi> apiProvider;

  /**
   * Supplies the PromoBannerRepository passed as the interactor's cache argument.
   */
  private final Provider<PromoBannerRepository> cacheProvider;

  public ProviderOfProfileRepository(Provider<PandaApi> apiProvider,
      Provider<PromoBannerRepository> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PromoBannerInteractor get() {
    return newInstance(apiProvider.get(), cacheProvider.get());
  }

  public static ProviderOfProfileRepository create(Provider<PandaApi> apiProvider,
      Provider<PromoBannerRepository> cacheProvider) {
    return new ProviderOfProfileRepository(apiProvider, cacheProvider);
  }

  public static PromoBannerInteractor newInstance(PandaApi api, PromoBannerRepository cache) {
    return new PromoBannerInteractor(api, cache);
  }
}
