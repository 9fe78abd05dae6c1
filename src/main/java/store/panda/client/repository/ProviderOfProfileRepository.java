package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;

/**
 * Builds a PromoBannerRepository2 from an api and a PromoBannerRepository.
 */
public final class ProviderOfProfileRepository implements Factory<PromoBannerRepository2> {
  private final Provider<PandaApi> apiProvider;

  private final Provider<PromoBannerRepository> cacheProvider;

  public ProviderOfProfileRepository(Provider<PandaApi> apiProvider,
      Provider<PromoBannerRepository> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Each call reads both sources and returns a new instance. Nothing is kept between calls.
   */
  @Override
  public PromoBannerRepository2 get() {
    return newInstance(apiProvider.get(), cacheProvider.get());
  }

  public static ProviderOfProfileRepository create(Provider<PandaApi> apiProvider,
      Provider<PromoBannerRepository> cacheProvider) {
    return new ProviderOfProfileRepository(apiProvider, cacheProvider);
  }

  /**
   * Constructs directly from ready objects, without the sources.
   */
  public static PromoBannerRepository2 newInstance(PandaApi api, PromoBannerRepository cache) {
    return new PromoBannerRepository2(api, cache);
  }
}
