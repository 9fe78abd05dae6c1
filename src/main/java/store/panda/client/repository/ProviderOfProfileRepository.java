package store.panda.client.repository;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.data.remote.PandaApi;

/**
 * Builds a PromoBannerRepository2 from an api and a PromoBannerRepository.
 */
public final class ProviderOfProfileRepository implements e_2<PromoBannerRepository2> {
  private final a_2<PandaApi> apiProvider;

  private final a_2<PromoBannerRepository> cacheProvider;

  public ProviderOfProfileRepository(a_2<PandaApi> apiProvider,
      a_2<PromoBannerRepository> cacheProvider) {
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

  public static ProviderOfProfileRepository create(a_2<PandaApi> apiProvider,
      a_2<PromoBannerRepository> cacheProvider) {
    return new ProviderOfProfileRepository(apiProvider, cacheProvider);
  }

  /**
   * Constructs directly from ready objects, without the sources.
   */
  public static PromoBannerRepository2 newInstance(PandaApi api, PromoBannerRepository cache) {
    return new PromoBannerRepository2(api, cache);
  }
}
