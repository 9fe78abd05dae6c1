/*
 * Dagger factory for AppInfo. get() reads a Context, PreferencesStorage and DeviceInfo from their
 * providers on each call and builds a new AppInfo. create wraps providers, and newInstance builds
 * directly from ready values.
 */
package store.panda.client.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;

public final class AppInfoProvider implements Factory<AppInfo> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesStorage> settingsProvider;

  /**
   * Supplies the DeviceInfo that AppInfo receives as its sessionInfo argument.
   */
  private final Provider<DeviceInfo> apiProvider;

  public AppInfoProvider(Provider<Context> contextProvider,
      Provider<PreferencesStorage> settingsProvider, Provider<DeviceInfo> apiProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AppInfo get() {
    // Provider values follow the constructor's parameter order: context, settings, then device
    // info.
    return newInstance(contextProvider.get(), settingsProvider.get(), apiProvider.get());
  }

  public static AppInfoProvider create(Provider<Context> contextProvider,
      Provider<PreferencesStorage> settingsProvider, Provider<DeviceInfo> apiProvider) {
    return new AppInfoProvider(contextProvider, settingsProvider, apiProvider);
  }

  public static AppInfo newInstance(Context context, PreferencesStorage settings,
      DeviceInfo sessionInfo) {
    return new AppInfo(context, settings, sessionInfo);
  }
}
