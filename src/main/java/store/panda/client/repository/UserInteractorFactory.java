/*
 * Dagger factory that builds a DiagnosticsProvider from twelve dependencies: user profile and
 * settings repositories, the API service, settings, auth and product interactors, device info, a
 * session timer manager, preferences storage, app info, a TLS protocols reader and a discussions
 * message mapper. The constructor and create store the twelve providers; get resolves each one and
 * passes the instances to newInstance, which forwards them positionally to the DiagnosticsProvider
 * constructor. Nothing is cached here, so each get yields a new DiagnosticsProvider.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.mapper.DiscussionsMessageMapper;
import store.panda.client.presentation.util.SessionTimerManager;

public final class UserInteractorFactory implements Factory<DiagnosticsProvider> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<PandaApi> apiServiceProvider;

  /**
   * SettingsInteractor is also a dependency of AuthInteractor, so one construction can resolve it
   * twice: once here and once inside AuthInteractorFactory.get, when that factory is the provider
   * in use.
   */
  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * If this provider is an unscoped AuthInteractorFactory, each get here also builds a new
   * AuthInteractor with its seven dependencies.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<SessionTimerManager> sessionTimerManagerProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  /**
   * ProductInteractor is likewise resolved through its provider on every get call.
   */
  private final Provider<ProductInteractor> productInteractorProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<TlsProtocolsReader> tlsProtocolsReaderProvider;

  private final Provider<DiscussionsMessageMapper> discussionsMessageMapperProvider;

  /**
   * Each argument is stored as given; the providers are not called here.
   */
  public UserInteractorFactory(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<PandaApi> apiServiceProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SessionTimerManager> sessionTimerManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<TlsProtocolsReader> tlsProtocolsReaderProvider,
      Provider<DiscussionsMessageMapper> discussionsMessageMapperProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.sessionTimerManagerProvider = sessionTimerManagerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.appInfoProvider = appInfoProvider;
    this.tlsProtocolsReaderProvider = tlsProtocolsReaderProvider;
    this.discussionsMessageMapperProvider = discussionsMessageMapperProvider;
  }

  /**
   * create does no resolving; it only captures the twelve providers for later get calls.
   */
  public static UserInteractorFactory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<PandaApi> apiServiceProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<SessionTimerManager> sessionTimerManagerProvider,
      Provider<PreferencesStorage> preferencesStorageProvider,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<TlsProtocolsReader> tlsProtocolsReaderProvider,
      Provider<DiscussionsMessageMapper> discussionsMessageMapperProvider) {
    return new UserInteractorFactory(
        userProfileRepositoryProvider,
        userSettingsRepositoryProvider,
        apiServiceProvider,
        settingsInteractorProvider,
        deviceInfoProvider,
        authInteractorProvider,
        sessionTimerManagerProvider,
        preferencesStorageProvider,
        productInteractorProvider,
        appInfoProvider,
        tlsProtocolsReaderProvider,
        discussionsMessageMapperProvider);
  }

  /**
   * All twelve parameter types are distinct, so a swapped pair fails to compile rather than
   * passing a wrong instance. Adding or reordering DiagnosticsProvider constructor parameters
   * needs the same change here, in create, in the constructor and in get.
   */
  public static DiagnosticsProvider newInstance(
      UserProfileRepository userProfileRepository,
      UserSettingsRepository userSettingsRepository,
      PandaApi apiService,
      SettingsInteractor settingsInteractor,
      DeviceInfo deviceInfo,
      AuthInteractor authInteractor,
      SessionTimerManager sessionTimerManager,
      PreferencesStorage preferencesStorage,
      ProductInteractor productInteractor,
      AppInfo appInfo,
      TlsProtocolsReader tlsProtocolsReader,
      DiscussionsMessageMapper discussionsMessageMapper) {
    return new DiagnosticsProvider(
        userProfileRepository,
        userSettingsRepository,
        apiService,
        settingsInteractor,
        deviceInfo,
        authInteractor,
        sessionTimerManager,
        preferencesStorage,
        productInteractor,
        appInfo,
        tlsProtocolsReader,
        discussionsMessageMapper);
  }

  /**
   * Providers are called in field declaration order, which is the order newInstance expects; a
   * provider whose get throws stops construction before any DiagnosticsProvider is created.
   */
  @Override
  public DiagnosticsProvider get() {
    return newInstance(userProfileRepositoryProvider.get(),
        userSettingsRepositoryProvider.get(),
        apiServiceProvider.get(),
        settingsInteractorProvider.get(),
        deviceInfoProvider.get(),
        authInteractorProvider.get(),
        sessionTimerManagerProvider.get(),
        preferencesStorageProvider.get(),
        productInteractorProvider.get(),
        appInfoProvider.get(),
        tlsProtocolsReaderProvider.get(),
        discussionsMessageMapperProvider.get());
  }
}
