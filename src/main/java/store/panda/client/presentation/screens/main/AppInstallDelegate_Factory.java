package store.panda.client.presentation.screens.main;

import android.app.Activity;

import d.c.e_2;
import f.a.a_2;

import store.panda.client.local.PreferencesStorage;

/**
 * Each get() builds a new AppUpdateController from the current values of both providers. Nothing
 * is cached, so every call gives a separate instance.
 */
public final class AppInstallDelegate_Factory implements e_2<AppUpdateController> {

    private final a_2<Activity> activityProvider;
    private final a_2<PreferencesStorage> managerProvider;

    public AppInstallDelegate_Factory(a_2<Activity> activityProvider, a_2<PreferencesStorage> managerProvider) {
        this.activityProvider = activityProvider;
        this.managerProvider = managerProvider;
    }

    public static AppInstallDelegate_Factory create(a_2<Activity> activityProvider, a_2<PreferencesStorage> managerProvider) {
        return new AppInstallDelegate_Factory(activityProvider, managerProvider);
    }

    /**
     * Builds directly from the two values without going through any provider.
     */
    public static AppUpdateController newInstance(Activity activity, PreferencesStorage preferencesManager) {
        return new AppUpdateController(activity, preferencesManager);
    }

    @Override
    public AppUpdateController get() {
        return newInstance(activityProvider.get(), managerProvider.get());
    }
}
