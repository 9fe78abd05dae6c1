/*
 * Exercises the debug endpoint screen, the diagnostics list and the split number screen on a tall
 * w360dp-h2400dp configuration. Diagnostics are reached from MainActivity by a long press on the
 * Profile tab. openDiagnostics first waits until the push token is stored and registered, while
 * one test enters before that happens. row scrolls the RecyclerView one position at a time,
 * because only bound holders can be searched. The endpoint test installs a SecurityManager that
 * refuses System.exit, so the restart step can be observed, and restores the previous manager in
 * finally.
 */
package store.panda.client.presentation.screens.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.start.LauncherActivity;
import store.panda.client.presentation.screens.splitnumber.SplitNumberActivity;
import store.panda.client.presentation.util.ApiUrls;
import store.panda.client.presentation.util.diagnostic.DiagnosticActivity;

/** Debug and diagnostics jobs: the endpoint screen, the diagnostics list and the split number screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class, qualifiers = "w360dp-h2400dp")
public class DiagnosticsJobsTest {

    /**
     * Reads the same application preferences the screens write, so assertions see the values they
     * stored.
     */
    private final PreferencesStorage prefs = new PreferencesStorage(RuntimeEnvironment.getApplication());

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /** The row of the diagnostics list whose title is the text, scrolled into view. */
    private static View row(RecyclerView list, String title) {
        // Positions are visited in order, and the first row showing the title is returned.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            // Runs pending main-looper work so the scrolled position is laid out before its holder
            // is looked up.
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // A null holder means the position is not bound; it is skipped rather than failing.
            if (holder != null && Screens.shows(holder.itemView, title)) return holder.itemView;
        }
        // Reached only when no position showed the title.
        throw new AssertionError("no row " + title);
    }

    /** Diagnostics of the signed-in user, once the main screen has registered the push token (10 s after it opened). */
    private DiagnosticActivity openDiagnostics() {
        Screens.signIn();
        MainActivity main = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // The stored token is the signal to wait for; the request check after it confirms the
        // token went through the register endpoint.
        assertTrue(Screens.waitUntil(() -> prefs.getPushTokenStored() != null));
        assertTrue(Screens.server().requests().contains("POST /v2/user/registerPushToken"));
        return enter(main);
    }

    /** A long press on the Profile tab opens diagnostics. */
    private static DiagnosticActivity enter(MainActivity main) {
        ((View) Screens.findText(main.findViewById(R.id.bottomBar), "Profile").getParent()).performLongClick();
        // The long press goes to the parent of the Profile label, the tab view itself; the
        // diagnostics intent it starts is then opened by hand.
        Intent entry = Screens.nextStarted(main);
        assertEquals(DiagnosticActivity.class.getName(), entry.getComponent().getClassName());
        return Screens.open(DiagnosticActivity.class, entry);
    }

    @Test
    public void debugScreenShowsTheCurrentEndpointAndStoresTheChosenOrTypedOne() {
        DebugActivity debug = Screens.open(DebugActivity.class, DebugActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // With no endpoint chosen yet, the field starts with the test server's URL and Custom is
        // the checked radio.
        assertEquals(Screens.server().url(), debug.editTextEndpoint.getText().toString());
        assertTrue(debug.radioButtonCustom.isChecked());
        assertEquals("Release: " + ApiUrls.getProductionUrl(), debug.radioButtonRelease.getText().toString());
        // Choosing Release copies the production URL into the field; the text set next overrides
        // it.
        debug.radioButtonRelease.performClick();
        assertEquals(ApiUrls.getProductionUrl(), debug.editTextEndpoint.getText().toString());
        debug.editTextEndpoint.setText("http://127.0.0.1:8089/api/");
        // The previous manager is kept so finally can put it back; leaving NoExit installed would
        // affect every later test in the same JVM.
        SecurityManager previous = System.getSecurityManager();
        try {
            System.setSecurityManager(new NoExit());
        } catch (UnsupportedOperationException e) {
            return; // Java 18+: the apply step ends the process, so it is only run where exit can be refused
        }
        try {
            // apply stores the typed endpoint, shows a dialog and then asks to exit; NoExit throws
            // on that exit, so the test keeps running.
            debug.apply(); // what the Apply button's click does
            assertEquals("http://127.0.0.1:8089/api/", prefs.getKeyEndpoint());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The exit request may come after apply returns, so it is waited for.
            assertTrue(Screens.waitUntil(() -> NoExit.asked));
        } finally {
            System.setSecurityManager(previous);
        }
        java.util.List<String> started = new java.util.ArrayList<>();
        // Every queued started intent is drained, since the launcher start need not be the first
        // one.
        for (Intent next; (next = Shadows.shadowOf(debug).getNextStartedActivity()) != null; ) started.add(next.getComponent().getClassName());
        assertTrue(String.valueOf(started), started.contains(LauncherActivity.class.getName()));
    }

    /** Refuses System.exit (the debug screen ends the process to restart with the new endpoint). */
    private static final class NoExit extends SecurityManager {
        /**
         * Static and volatile because checkExit may run on a thread other than the test's, and the
         * test reads the flag afterwards.
         */
        static volatile boolean asked;

        /**
         * Allows every other permission check, including setting the previous manager back in
         * finally.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            asked = true;
            // Throwing is what refuses the exit; the status is kept in the message.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    public void debugScreenRefusesAnEmptyEndpoint() {
        DebugActivity debug = Screens.open(DebugActivity.class, DebugActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        debug.editTextEndpoint.setText("");
        // An empty field disables Apply, so nothing is written and the stored endpoint remains the
        // server's URL.
        assertFalse(debug.buttonApply.isEnabled());
        assertEquals(Screens.server().url(), prefs.getKeyEndpoint());
    }

    @Test
    public void diagnosticsListSharesItsTextFlushesAnalyticsAndOpensTheSplitNumber() {
        DiagnosticActivity diagnostics = openDiagnostics();
        // A row from the settings data must be on screen before the request log is checked.
        assertTrue(Screens.waitForText(diagnostics, "Currency"));
        assertTrue(Screens.server().requests().contains("GET /v2/user/settings"));
        assertTrue(Shadows.shadowOf(diagnostics).clickMenuItem(R.id.menu_item_share));
        Intent chooser = Screens.nextStarted(diagnostics);
        // Sharing goes through a chooser, so the actual send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Checks one field's line, trailing line break included.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Country: RU\n"));
        assertTrue(Shadows.shadowOf(diagnostics).clickMenuItem(R.id.menu_item_send_analytics));
        assertEquals("Analytics sent", ShadowToast.getTextOfLatestToast());
        // 1500 ms leaves half a second of margin over the one-second lock; waitUntil then polls
        // until the wall clock passes that mark.
        long clickable = System.currentTimeMillis() + 1500; // the list takes clicks one second after it opened
        assertTrue(Screens.waitUntil(() -> System.currentTimeMillis() > clickable));
        View push = row(diagnostics.recyclerView, "Libverify push token").findViewById(R.id.buttonSendPush);
        // Only the next POST /push/send fails, so the first click gets the 503 error toast and the
        // second the success toast.
        Screens.server().failNext("POST /push/send", 1);
        push.performClick();
        assertTrue(Screens.waitUntil(() -> "Push error 503: Service unavailable".equals(ShadowToast.getTextOfLatestToast())));
        push.performClick();
        assertTrue(Screens.waitUntil(() -> "Test push sent".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View split = row(diagnostics.recyclerView, "Split number");
        // Clicks go to the row's linearLayoutRoot rather than the row view, and after ten of them
        // SplitNumberActivity must be the next intent started.
        for (int i = 0; i < 10; i++) split.findViewById(R.id.linearLayoutRoot).performClick();
        assertEquals(SplitNumberActivity.class.getName(), Screens.nextStarted(diagnostics).getComponent().getClassName());
    }

    @Test
    public void diagnosticsOpenedBeforeThePushTokenIsStoredShowTheirRows() {
        // No sign-in and no wait for the token, so diagnostics open while getPushTokenStored is
        // still null.
        DiagnosticActivity diagnostics = enter(Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication())));
        assertNull(prefs.getPushTokenStored());
        assertTrue(Screens.waitUntil(() -> diagnostics.recyclerView.isShown()));
        // The list has to replace the progress bar even without a token.
        assertFalse(diagnostics.progressBar.isShown());
        // row throws if the push token row is missing, which makes it the assertion here.
        row(diagnostics.recyclerView, "Libverify push token");
    }

    @Test
    public void splitNumberIsFetchedStoredAndSetToAutoUpdate() {
        Screens.signIn();
        SplitNumberActivity split = Screens.open(SplitNumberActivity.class, SplitNumberActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
        // Reset fetches a split number from the server, stores it, turns auto update on and
        // finishes the screen.
        split.findViewById(R.id.buttonResetSplitNumber).performClick();
        assertTrue(Screens.waitUntil(split::isFinishing));
        assertTrue(Screens.server().requests().contains("GET /v2/products/search/splitNumber"));
        // The field's text and the stored number must agree, whatever number the server returned.
        assertEquals(split.splitNumber.getText().toString(), String.valueOf(prefs.getSplitNumber()));
        assertTrue(prefs.isSplitNumberAutoUpdate());
        assertEquals("Split number updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splitNumberRefusesAnEmptyValue() {
        SplitNumberActivity split = Screens.open(SplitNumberActivity.class, SplitNumberActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
        // Clearing the field before Save has to give the Reset failed toast and keep the screen
        // open.
        split.splitNumber.setText("");
        split.findViewById(R.id.buttonSaveSplitNumber).performClick();
        // Runs the queued main-looper work that shows the toast.
        ShadowLooper.idleMainLooper();
        assertEquals("Reset failed", ShadowToast.getTextOfLatestToast());
        assertFalse(split.isFinishing());
    }
}
