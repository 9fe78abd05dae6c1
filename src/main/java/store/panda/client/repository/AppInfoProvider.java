package store.panda.client.repository;

import android.content.Context;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;

/**
 * Supplies AppInfo from context, settings and device sources.
 */
public final class AppInfoProvider implements e_2<AppInfo> {
  private final a_2<Context> contextProvider;

  private final a_2<PreferencesStorage> settingsProvider;

  /**
   * Despite its name, this source supplies the DeviceInfo.
   */
  private final a_2<DeviceInfo> apiProvider;

  public AppInfoProvider(a_2<Context> contextProvider,
      a_2<PreferencesStorage> settingsProvider, a_2<DeviceInfo> apiProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Reads all three sources on every call, the context included, and returns a new AppInfo.
   */
  @Override
  public AppInfo get() {
    return newInstance(contextProvider.get(), settingsProvider.get(), apiProvider.get());
  }

  public static AppInfoProvider create(a_2<Context> contextProvider,
      a_2<PreferencesStorage> settingsProvider, a_2<DeviceInfo> apiProvider) {
    return new AppInfoProvider(contextProvider, settingsProvider, apiProvider);
  }

  public static AppInfo newInstance(Context context, PreferencesStorage settings,
      DeviceInfo sessionInfo) {
    return new AppInfo(context, settings, sessionInfo);
  }
}
