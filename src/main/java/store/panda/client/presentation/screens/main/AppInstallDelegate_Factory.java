/*
 * Provides AppUpdateController instances for dependency injection from an Activity provider and a
 * PreferencesStorage provider. Each call to get pulls current values from both providers and
 * constructs a new controller through newInstance. The static create and newInstance methods let
 * callers build either the factory or the controller directly.
 */
package store.panda.client.presentation.screens.main;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

import store.panda.client.local.PreferencesStorage;

public final class AppInstallDelegate_Factory implements Factory<AppUpdateController> {

    private final Provider<Activity> activityProvider;
    private final Provider<PreferencesStorage> managerProvider;

    public AppInstallDelegate_Factory(Provider<Activity> activityProvider, Provider<PreferencesStorage> managerProvider) {
        this.activityProvider = activityProvider;
        this.managerProvider = managerProvider;
    }

    /**
     * Only stores the two providers; nothing is resolved until get is called.
     */
    public static AppInstallDelegate_Factory create(Provider<Activity> activityProvider, Provider<PreferencesStorage> managerProvider) {
        return new AppInstallDelegate_Factory(activityProvider, managerProvider);
    }

    public static AppUpdateController newInstance(Activity activity, PreferencesStorage preferencesManager) {
        return new AppUpdateController(activity, preferencesManager);
    }

    @Override
    public AppUpdateController get() {
        // Resolves the activity first, then the preferences, and builds a fresh controller on
        // every call.
        return newInstance(activityProvider.get(), managerProvider.get());
    }
}
