/*
 * Drives the settings screen end to end under Robolectric. Each test signs in through Screens,
 * opens SettingsActivity and waits for it to load. It then uses choose to change one setting
 * through its bottom sheet, and checks the text shown, the requests the server logged, or the
 * stored preferences. The server is stopped after every test. The error test stops it before the
 * screen opens, so the screen's load never gets an answer.
 */
package store.panda.client.presentation.screens.profile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.local.PreferencesStorage;

/** Settings: the user's country, currency and language from the back end, and their choosers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class SettingsJobsTest {

    /**
     * Runs after every test, including the one that has already stopped the server itself before
     * opening the screen.
     */
    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /**
     * Signs in first, then takes "US dollar" appearing on screen as the sign that the settings
     * have loaded, so callers can look for rows straight away.
     */
    private static SettingsActivity openSettings() {
        Screens.signIn();
        SettingsActivity activity = Screens.open(SettingsActivity.class, SettingsActivity.createStartIntent(RuntimeEnvironment.getApplication(), true));
        assertTrue(Screens.waitForText(activity, "US dollar"));
        return activity;
    }

    /** Taps the settings row, picks the option in the sheet that opens and confirms it. */
    private static void choose(SettingsActivity activity, String row, String tag, String option, int button) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewMenuItems);
        // Scrolls one position at a time until the row's label is on screen, idling the main
        // looper after each scroll so the list lays out the new position. The loop also ends at
        // the adapter's item count.
        for (int i = 0; i < list.getAdapter().getItemCount() && !Screens.shows(list, row); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
        }
        Screens.findText(list, row).performClick();
        // The sheet is added under its tag after the click, not during it, so the test waits for
        // the fragment before reading its dialog.
        assertTrue(Screens.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null));
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
        assertTrue(Screens.waitUntil(() -> Screens.shows(sheet, option)));
        View choice = Screens.findText(sheet, option);
        while (!(choice instanceof RadioButton) && !choice.hasOnClickListeners()) choice = (View) choice.getParent();
        // The loop above climbs from the matched text to the nearest RadioButton or ancestor with
        // a click listener, so this click selects the option rather than hitting a plain label.
        choice.performClick();
        // Confirms with the "Change" text inside the sheet's own button, found by the id the
        // caller passes.
        Screens.findText(sheet.findViewById(button), "Change").performClick();
    }

    @Test
    public void currencyChosenInTheSheetIsSavedAndShown() {
        SettingsActivity activity = openSettings();
        // Russia is the country shown before any change, checked here as part of the loaded
        // screen.
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "Russia"));

        choose(activity, "Currency", "CurrencyChooserBottomSheetFragment", "Euro", R.id.buttonChangeCurrency);

        assertTrue(Screens.waitForText(activity, "Euro"));
        // The saved currency shows on screen, and the request log is matched by method and path
        // only.
        assertTrue(Screens.server().requests().contains("POST /v2/user/"));
    }

    @Test
    public void countryChosenInTheSheetIsSavedAndShown() {
        SettingsActivity activity = openSettings();

        choose(activity, "Country", "CountryChooserBottomSheetFragment", "Germany", R.id.buttonChangeCountry);

        assertTrue(Screens.waitForText(activity, "Germany"));
    }

    @Test
    public void languageChosenInTheSheetIsSavedAndTheScreenStartsAgain() {
        SettingsActivity activity = openSettings();

        choose(activity, "Language", "LanguageChooserBottomSheetFragment", "Deutsch", R.id.buttonChangeLanguage);

        assertTrue(Screens.waitForText(activity, "Deutsch"));
        // After a language change the settings screen is started again, so the next started intent
        // names SettingsActivity.
        assertEquals(SettingsActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());
        // The chosen language is kept in preferences as its locale code.
        assertEquals("de", new PreferencesStorage(RuntimeEnvironment.getApplication()).provideLocale());
    }

    @Test
    public void noAnswerFromTheBackEndShowsTheErrorDialogWithReload() {
        Screens.signIn();
        Screens.stopServer();
        SettingsActivity activity = Screens.open(SettingsActivity.class, SettingsActivity.createStartIntent(RuntimeEnvironment.getApplication(), true));

        // Polls until Robolectric's latest dialog exists and is showing, then checks its message
        // and its Reload action.
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.shows(dialog, "Could not save settings"));
        assertTrue(Screens.shows(dialog, "Reload"));
    }
}
