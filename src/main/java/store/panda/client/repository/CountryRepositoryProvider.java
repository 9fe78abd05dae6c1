package store.panda.client.repository;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;

/**
 * Builds CountryRepository from four sources.
 */
public final class CountryRepositoryProvider implements e_2<CountryRepository> {
  private final a_2<PandaApi> apiProvider;

  private final a_2<PreferencesStorage> countryCacheProvider;

  private final a_2<UserProfileRepository> userRepositoryProvider;

  private final a_2<DeviceInfo> resourcesProvider;

  public CountryRepositoryProvider(a_2<PandaApi> apiProvider,
      a_2<PreferencesStorage> countryCacheProvider,
      a_2<UserProfileRepository> userRepositoryProvider,
      a_2<DeviceInfo> resourcesProvider) {
    this.apiProvider = apiProvider;
    this.countryCacheProvider = countryCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Reads all four sources on every call and returns a new repository each time. Nothing is cached
   * here.
   */
  @Override
  public CountryRepository get() {
    return newInstance(apiProvider.get(), countryCacheProvider.get(), userRepositoryProvider.get(), resourcesProvider.get());
  }

  public static CountryRepositoryProvider create(a_2<PandaApi> apiProvider,
      a_2<PreferencesStorage> countryCacheProvider,
      a_2<UserProfileRepository> userRepositoryProvider,
      a_2<DeviceInfo> resourcesProvider) {
    return new CountryRepositoryProvider(apiProvider, countryCacheProvider, userRepositoryProvider, resourcesProvider);
  }

  /**
   * Argument order follows the CountryRepository constructor: the cache comes before the user
   * repository, unlike the field order.
   */
  public static CountryRepository newInstance(PandaApi api, PreferencesStorage countryCache,
      UserProfileRepository userRepository, DeviceInfo resources) {
    return new CountryRepository(api, countryCache, userRepository, resources);
  }
}
