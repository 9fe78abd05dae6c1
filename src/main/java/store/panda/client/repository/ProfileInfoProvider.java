package store.panda.client.repository;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.local.DeviceInfo;

/**
 * Builds a DepartmentNameProvider. The settingsProvider field supplies the LanguageManager, and
 * apiProvider supplies the DeviceInfo.
 */
public final class ProfileInfoProvider implements e_2<DepartmentNameProvider> {
  private final a_2<LanguageManager> settingsProvider;

  private final a_2<DeviceInfo> apiProvider;

  public ProfileInfoProvider(a_2<LanguageManager> settingsProvider,
      a_2<DeviceInfo> apiProvider) {
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Every call reads both sources and returns a new instance.
   */
  @Override
  public DepartmentNameProvider get() {
    return newInstance(settingsProvider.get(), apiProvider.get());
  }

  public static ProfileInfoProvider create(a_2<LanguageManager> settingsProvider,
      a_2<DeviceInfo> apiProvider) {
    return new ProfileInfoProvider(settingsProvider, apiProvider);
  }

  public static DepartmentNameProvider newInstance(LanguageManager languageManager,
      DeviceInfo deviceInfo) {
    return new DepartmentNameProvider(languageManager, deviceInfo);
  }
}
