/*
 * Drives the about-the-app screens end to end against the local back end from Screens: the
 * document list, the notification switches, requesting and opening the personal-data archive,
 * deleting the account, and the retry shown when the server is down. Most tests sign in, open an
 * activity, tap a row or slide control, then wait for text or for a request line in the server's
 * log. Requests are checked as "METHOD path" strings. The server is stopped after each test.
 */
package store.panda.client.presentation.screens.aboutapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.presentation.screens.aboutapp.screens.notifications.NotificationSettingsActivity;
import store.panda.client.presentation.screens.start.DifferentStartActivity;

/** About the app: documents, notification settings, the personal-data archive and account deletion. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class AboutAppJobsTest {

    @After
    public void stopServer() {
        // Runs after every test, including the one that already stopped the server in its body.
        Screens.stopServer();
    }

    /** Signs in and keeps the user's profile as the login screens do (the about screen reads it from there). */
    private static AboutAppActivity openAboutApp() throws Exception {
        // The token issued at sign-in is used to fetch the user, and the user object under
        // data.user is stored as the profile for the screen to read.
        Screens.signIn();
        String token = Screens.server().tokenOf("anna@example.com");
        HttpURLConnection get = (HttpURLConnection) new URL(Screens.server().url() + "v2/user/").openConnection();
        get.setRequestProperty("auth-token", token);
        String user = new JsonParser().parse(new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").get("user").toString();
        new PreferencesStorage(RuntimeEnvironment.getApplication()).setUserProfile(user);
        AboutAppActivity activity = Screens.open(AboutAppActivity.class, AboutAppActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // Waiting for the personal-data row means the screen's data has been loaded.
        assertTrue(Screens.waitForText(activity, "Download my personal data"));
        return activity;
    }

    private static View click(AboutAppActivity activity, String row, String sheetTag) {
        View text = Screens.findText(activity.getWindow().getDecorView(), row);
        while (!text.hasOnClickListeners()) text = (View) text.getParent();
        text.performClick();
        // A null tag means the tap opens no sheet, so there is nothing to wait for.
        if (sheetTag == null) return null;
        assertTrue(Screens.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(sheetTag) != null));
        // Returns the sheet's own window, so callers search inside the sheet and not inside the
        // activity.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(sheetTag)).getDialog().getWindow().getDecorView();
    }

    @Test
    public void aboutAppListsTheDocumentsAndOpensNotificationSettings() throws Exception {
        AboutAppActivity activity = openAboutApp();

        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "User agreement"));
        click(activity, "Notifications", null);
        assertEquals(NotificationSettingsActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void notificationSettingsSwitchOffIsKeptByTheBackEnd() {
        Screens.signIn();
        NotificationSettingsActivity activity = Screens.open(NotificationSettingsActivity.class, NotificationSettingsActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        SwitchCompat sms = activity.findViewById(R.id.switch_sms_enabled);
        // Waits until the loaded values are shown, with SMS on.
        assertTrue(Screens.waitUntil(() -> sms.isShown() && sms.isChecked()));
        // Showing the loaded values sends nothing; only the tap does.
        assertEquals(0, patches());

        sms.performClick();
        // Exactly one PATCH is recorded after the single tap.
        assertTrue(Screens.waitUntil(() -> patches() == 1));

        // A new activity reloads the settings from the back end, so the unchecked SMS switch shows
        // the change was stored; the checked push switch only signals that loading has finished.
        NotificationSettingsActivity again = Screens.open(NotificationSettingsActivity.class, NotificationSettingsActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        SwitchCompat smsAgain = again.findViewById(R.id.switch_sms_enabled);
        SwitchCompat push = again.findViewById(R.id.switch_push_enabled);
        assertTrue(Screens.waitUntil(() -> smsAgain.isShown() && push.isChecked()));
        assertFalse(smsAgain.isChecked());
    }

    private static long patches() {
        // Counts exact matches, so each PATCH to this path is counted once.
        return Screens.server().requests().stream().filter("PATCH /v2/user/settings/notifications"::equals).count();
    }

    @Test
    public void archiveRequestedBySlidingIsThenShownReadyWithItsLink() throws Exception {
        AboutAppActivity activity = openAboutApp();

        View sheet = click(activity, "Download my personal data", "ArchiveRequestBottomSheetFragment");
        assertTrue(Screens.shows(sheet, "We will prepare an archive of your data."));
        // A click on the slide control is enough to send the archive request.
        sheet.findViewById(R.id.small_slide_to_unlock_view).performClick();
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("POST /v2/user/requestPersonalData")));
        assertTrue(Screens.waitForText(activity, "Your data archive is ready"));

        View ready = click(activity, "Download my personal data", "ArchiveIsReadyBottomSheetFragment");
        // The ready sheet shows the archive link, and opening it also sends a PATCH to the
        // counters.
        assertTrue(Screens.waitUntil(() -> Screens.shows(ready, "uploads/archive-")));
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("PATCH /v2/user/counters")));
    }

    @Test
    public void deleteAccountBySlidingRestartsTheApp() throws Exception {
        AboutAppActivity activity = openAboutApp();

        View sheet = click(activity, "Delete account", "DeleteAccountBottomSheetFragment");
        assertTrue(Screens.shows(sheet, "Your account and all its data will be deleted."));
        sheet.findViewById(R.id.slideToUnlock).performClick();

        // Account deletion sends the destroy request and then starts the start screen.
        Intent next = Screens.nextStarted(activity);
        assertTrue(Screens.server().requests().contains("POST /v2/user/destroy"));
        assertEquals(DifferentStartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noAnswerFromTheBackEndShowsRetry() throws Exception {
        Screens.signIn();
        // The server is stopped after sign-in, so only the screen's own requests go unanswered.
        Screens.stopServer();
        AboutAppActivity activity = Screens.open(AboutAppActivity.class, AboutAppActivity.createStartIntent(RuntimeEnvironment.getApplication()));

        assertTrue(Screens.waitForText(activity, "Retry"));
    }
}
