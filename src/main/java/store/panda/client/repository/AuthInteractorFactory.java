/*
 * Dagger factory that builds a new AuthInteractor from seven providers. get pulls one instance
 * from each provider and hands them to newInstance, which passes them positionally to the
 * AuthInteractor constructor in the same order as this factory's fields.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.analytics.appsflyer.AppsFlyerParamsBuilder;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;

/**
 * Nothing is cached here: every get call builds a fresh AuthInteractor, and any scoping is left to
 * the component that uses the factory.
 */
public final class AuthInteractorFactory implements Factory<AuthInteractor> {
  private final Provider<PandaApi> apiServiceProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<CartTotalsRepository> cartTotalsRepositoryProvider;

  private final Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider;

  public AuthInteractorFactory(
      Provider<PandaApi> apiServiceProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<CartTotalsRepository> cartTotalsRepositoryProvider,
      Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.cartTotalsRepositoryProvider = cartTotalsRepositoryProvider;
    this.appsFlyerParamsBuilderProvider = appsFlyerParamsBuilderProvider;
  }

  /**
   * create only stores the providers; none of them is resolved until get is called.
   */
  public static AuthInteractorFactory create(
      Provider<PandaApi> apiServiceProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<CartTotalsRepository> cartTotalsRepositoryProvider,
      Provider<AppsFlyerParamsBuilder> appsFlyerParamsBuilderProvider) {
    return new AuthInteractorFactory(
        apiServiceProvider,
        preferencesStorageProvider,
        deviceInfoProvider,
        settingsInteractorProvider,
        userProfileRepositoryProvider,
        cartTotalsRepositoryProvider,
        appsFlyerParamsBuilderProvider);
  }

  /**
   * Arguments follow AuthInteractor's constructor order: API, preferences, device info, settings,
   * user profile, cart totals, analytics builder. All seven types differ, so a swapped pair fails
   * to compile, but a reordered constructor needs the same change here.
   */
  public static AuthInteractor newInstance(
      PandaApi apiService,
      PreferencesStorage preferencesStorage,
      DeviceInfo deviceInfo,
      SettingsInteractor settingsInteractor,
      UserProfileRepository userProfileRepository,
      CartTotalsRepository cartTotalsRepository,
      AppsFlyerParamsBuilder appsFlyerParamsBuilder) {
    return new AuthInteractor(
        apiService,
        preferencesStorage,
        deviceInfo,
        settingsInteractor,
        userProfileRepository,
        cartTotalsRepository,
        appsFlyerParamsBuilder);
  }

  /**
   * Each provider's get is called once per invocation, in field declaration order.
   */
  @Override
  public AuthInteractor get() {
    return newInstance(apiServiceProvider.get(),
        preferencesStorageProvider.get(),
        deviceInfoProvider.get(),
        settingsInteractorProvider.get(),
        userProfileRepositoryProvider.get(),
        cartTotalsRepositoryProvider.get(),
        appsFlyerParamsBuilderProvider.get());
  }
}
