package store.panda.client.presentation.screens.profile.settings;

import store.panda.client.mapper.SettingsItemMapper;

/**
 * The static setters assign presenter, dataMapper and decoration directly, so those fields must be
 * visible to this package.
 */
public final class SettingsActivityMembersInjector implements dagger.MembersInjector<SettingsActivity> {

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
