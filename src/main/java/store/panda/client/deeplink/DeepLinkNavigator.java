package store.panda.client.deeplink;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import store.panda.client.data.model.promo.StartupData;
import store.panda.client.data.remote.misc.CountriesData;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.presentation.screens.countrychooser.CountryChooserActivity;
import store.panda.client.presentation.screens.legalinfo.LegalInfoActivity;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.util.IntentUtils;
import store.panda.client.presentation.util.MainTab;

public class DeepLinkNavigator {

    private final Context context;
    private final PreferencesStorage settings;
    private TaskStackBuilder fragmentManager;

    public DeepLinkNavigator(Context context, PreferencesStorage settings) {
        this.context = context;
        this.settings = settings;
    }

    private Intent createMainIntent(MainTab tab) {
        return MainActivity.createStartIntentNewTask(context, tab);
    }

    private Intent createShortcutIntent(MainTab tab, String from) {
        return MainActivity.createStartIntentNewTask(context, tab, from);
    }

    /**
     * Rebuilds the stack on every call. fromShortcut wins over both the action and any deep link;
     * the action is read only when there is no deep-link intent.
     */
    public void navigate(StartupData startupData, String action, boolean fromShortcut) {
        fragmentManager = TaskStackBuilder.create(context);

        if (fromShortcut) {
            fragmentManager.addNextIntent(createMainIntent(MainTab.TAB_PROFILE));
        } else if (startupData.getDeepLinkProcessResult().getIntent() == null) {
            // A null or unrecognised action falls back to the catalog tab.
            switch (action != null ? action : "") {
                case "store.panda.client.action.SHOW_SEARCH_SCREEN":
                    fragmentManager.addNextIntent(createShortcutIntent(MainTab.TAB_SEARCH, "shortcut"));
                    break;
                case "store.panda.client.action.SHOW_FAVOURITE_SCREEN":
                    fragmentManager.addNextIntent(createShortcutIntent(MainTab.TAB_FAVOURITE, "shortcut"));
                    break;
                case "store.panda.client.action.SHOW_CART_SCREEN":
                    fragmentManager.addNextIntent(createShortcutIntent(MainTab.TAB_CART, "shortcut"));
                    break;
                default:
                    fragmentManager.addNextIntent(createMainIntent(MainTab.TAB_CATALOG));
            }
        } else {
            Intent deepLink = startupData.getDeepLinkProcessResult().getIntent();
            // A deep link that already targets MainActivity is used alone with new-task flags, so
            // no second MainActivity is created. Any other target gets the catalog MainActivity
            // intent placed before it.
            if (deepLink.getComponent() != null && deepLink.getComponent().getClassName().equals(MainActivity.class.getName())) {
                IntentUtils.setNewTaskFlags(deepLink);
                fragmentManager.addNextIntent(deepLink);
            } else {
                fragmentManager.addNextIntent(createMainIntent(MainTab.TAB_CATALOG));
                fragmentManager.addNextIntent(deepLink);
            }
        }
        showStartupScreens(fragmentManager, startupData.getCountriesData());
    }

    private void showStartupScreens(TaskStackBuilder fragmentManager, CountriesData countriesData) {
        // At most one startup screen is added. The country chooser takes precedence over legal
        // info, and only when the data asks for it and no country was chosen yet.
        if (countriesData != null && countriesData.getShowCountrySelectorOnStartup() && !settings.getWasCountryAlreadyChosen()) {
            fragmentManager.addNextIntent(CountryChooserActivity.createStartIntent(context, countriesData));
        } else if (!settings.isLegalDocumentsConfirmed()) {
            fragmentManager.addNextIntent(LegalInfoActivity.createStartIntent(context));
        }
    }

    /**
     * Returns the stack from the last navigate. If that stack is empty, it falls back to catalog
     * plus legal info. The country chooser is never added here, because no countries data is
     * passed.
     */
    public TaskStackBuilder getFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = TaskStackBuilder.create(context);
        }
        if (fragmentManager.getIntents().length == 0) {
            fragmentManager.addNextIntent(createMainIntent(MainTab.TAB_CATALOG));
            showStartupScreens(fragmentManager, null);
        }
        return fragmentManager;
    }
}
