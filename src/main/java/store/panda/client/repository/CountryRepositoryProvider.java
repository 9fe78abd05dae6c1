/*
 * Dagger factory for CountryRepository. It holds one provider per constructor dependency, and each
 * get() resolves all four and builds a new repository. create wraps providers for the generated
 * component, and newInstance builds from values already at hand.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;

public final class CountryRepositoryProvider implements Factory<CountryRepository> {
  private final Provider<PandaApi> apiProvider;

  private final Provider<PreferencesStorage> countryCacheProvider;

  private final Provider<UserProfileRepository> userRepositoryProvider;

  private final Provider<DeviceInfo> resourcesProvider;

  public CountryRepositoryProvider(Provider<PandaApi> apiProvider,
      Provider<PreferencesStorage> countryCacheProvider,
      Provider<UserProfileRepository> userRepositoryProvider,
      Provider<DeviceInfo> resourcesProvider) {
    this.apiProvider = apiProvider;
    this.countryCacheProvider = countryCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CountryRepository get() {
    // Arguments follow CountryRepository's constructor order, where preferences come before the
    // user repository even though the fields are declared the other way round.
    return newInstance(apiProvider.get(), countryCacheProvider.get(), userRepositoryProvider.get(), resourcesProvider.get());
  }

  public static CountryRepositoryProvider create(Provider<PandaApi> apiProvider,
      Provider<PreferencesStorage> countryCacheProvider,
      Provider<UserProfileRepository> userRepositoryProvider,
      Provider<DeviceInfo> resourcesProvider) {
    return new CountryRepositoryProvider(apiProvider, countryCacheProvider, userRepositoryProvider, resourcesProvider);
  }

  /**
   * Static, so code holding concrete dependencies can build the repository without any provider.
   */
  public static CountryRepository newInstance(PandaApi api, PreferencesStorage countryCache,
      UserProfileRepository userRepository, DeviceInfo resources) {
    return new CountryRepository(api, countryCache, userRepository, resources);
  }
}
