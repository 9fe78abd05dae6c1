/*
 * Dagger factory that builds a DepartmentNameProvider from a LanguageManager and a DeviceInfo. It
 * resolves both providers on each get() and returns a new instance every time.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.local.DeviceInfo;

public final class ProfileInfoProvider implements Factory<DepartmentNameProvider> {
  /**
   * Supplies the LanguageManager, passed first to the DepartmentNameProvider constructor.
   */
  private final Provider<LanguageManager> settingsProvider;

  /**
   * Supplies the DeviceInfo, passed second.
   */
  private final Provider<DeviceInfo> apiProvider;

  public ProfileInfoProvider(Provider<LanguageManager> settingsProvider,
      Provider<DeviceInfo> apiProvider) {
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public DepartmentNameProvider get() {
    return newInstance(settingsProvider.get(), apiProvider.get());
  }

  public static ProfileInfoProvider create(Provider<LanguageManager> settingsProvider,
      Provider<DeviceInfo> apiProvider) {
    return new ProfileInfoProvider(settingsProvider, apiProvider);
  }

  public static DepartmentNameProvider newInstance(LanguageManager languageManager,
      DeviceInfo deviceInfo) {
    return new DepartmentNameProvider(languageManager, deviceInfo);
  }
}
