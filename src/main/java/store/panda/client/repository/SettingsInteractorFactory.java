/*
 * Dagger factory that builds a new SettingsInteractor from device info, preferences storage and
 * the API service.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;

public final class SettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<PandaApi> apiServiceProvider;

  public SettingsInteractorFactory(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<PandaApi> apiServiceProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * create only stores the providers; none is resolved until get.
   */
  public static SettingsInteractorFactory create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<PandaApi> apiServiceProvider) {
    return new SettingsInteractorFactory(
        deviceInfoProvider, preferencesStorageProvider, apiServiceProvider);
  }

  /**
   * Arguments follow SettingsInteractor's constructor order: device info, preferences, then API
   * service, unlike AuthInteractorFactory, where the API service comes first.
   */
  public static SettingsInteractor newInstance(
      DeviceInfo deviceInfo, PreferencesStorage preferencesStorage, PandaApi apiService) {
    return new SettingsInteractor(deviceInfo, preferencesStorage, apiService);
  }

  /**
   * Every get resolves the three providers and returns a new SettingsInteractor.
   */
  @Override
  public SettingsInteractor get() {
    return newInstance(deviceInfoProvider.get(),
        preferencesStorageProvider.get(),
        apiServiceProvider.get());
  }
}
