/*
 * Fills three fields of a SettingsActivity from providers: its presenter, the item mapper and the
 * list decoration. injectMembers calls get() on each provider once per injection, in that order.
 * Each static inject method assigns one field directly, so it can be used on its own. The fields
 * are written without setters, so they must stay visible to this package.
 */
package store.panda.client.presentation.screens.profile.settings;

import javax.inject.Provider;

import store.panda.client.mapper.SettingsItemMapper;

public final class SettingsActivityMembersInjector implements dagger.MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> presenterProvider;
  private final Provider<SettingsItemMapper> dataMapperProvider;
  private final Provider<SettingsItemDecoration> decorationProvider;

  public SettingsActivityMembersInjector(Provider<SettingsPresenter> presenterProvider, Provider<SettingsItemMapper> dataMapperProvider, Provider<SettingsItemDecoration> decorationProvider) {
    this.presenterProvider = presenterProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.decorationProvider = decorationProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectDataMapper(instance, dataMapperProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

    public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDataMapper(SettingsActivity instance, SettingsItemMapper dataMapper) {
        instance.dataMapper = dataMapper;
    }

    public static void injectDecoration(SettingsActivity instance, SettingsItemDecoration decoration) {
        instance.decoration = decoration;
    }
}
