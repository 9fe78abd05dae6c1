/*
 * Exercises the help screens under Robolectric against the server that Screens runs. It covers
 * HelpActivity's sections and question pages with their useful/not-useful feedback, and
 * HelpSearchActivity's results and empty view. It also covers a page id the server does not know,
 * the retry view when the server is stopped before the screen opens, the Dobro bottom sheet and
 * WebActivity. Navigation goes through the click helper, which taps the nearest clickable ancestor
 * of a text. Assertions read views, dialogs or the server's recorded request lines. Only the first
 * test signs in; the signed-out feedback test expects a sign-in prompt and no feedback request.
 */
package store.panda.client.presentation.screens.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ViewFlipper;
import android.webkit.WebView;
import org.robolectric.Shadows;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.chat.ChatActivity;
import store.panda.client.presentation.screens.dobro.DobroInfoBottomSheetFragment;
import store.panda.client.presentation.screens.help.help.main.HelpActivity;
import store.panda.client.presentation.screens.help.help.main.HelpPageParams;
import store.panda.client.presentation.screens.help.search.HelpSearchActivity;
import store.panda.client.presentation.screens.web.WebActivity;

/** Help jobs: help centre pages from the back end, feedback on a page, help search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class HelpJobsTest {

    @After
    public void stopServer() {
        // Runs what the last taps posted (ButterKnife's debounced clicks are enabled again by a posted runnable).
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Screens.stopServer();
    }

    @Test
    public void helpSectionsLeadToAPageAndItsFeedbackReachesTheBackEnd() {
        Screens.signIn();
        Activity activity = Screens.open(HelpActivity.class, HelpActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Payment"));
        assertTrue(Screens.shows(activity.findViewById(R.id.viewSearch), "Search help"));
        // The root page's toolbar shows the support item, and a tap opens the support chat.
        View contactUs = activity.findViewById(R.id.action_connect_us);
        // The null check comes first, so a missing menu view fails the assertion instead of
        // throwing.
        assertTrue(contactUs != null && contactUs.isShown());
        contactUs.performClick();
        assertEquals(ChatActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());
        click(activity, "Orders");
        assertTrue(Screens.waitForText(activity, "How do I track my order?"));
        click(activity, "How do I track my order?");
        assertTrue(Screens.waitForText(activity, "Open Profile, then My orders"));
        click(activity, activity.getString(R.string.help_useful_yes));
        assertTrue(Screens.waitForText(activity, activity.getString(R.string.support_feedback_item_done_title)));
        // waitUntil is used because the request may be recorded after the done title is already
        // drawn.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("POST /v2/info/feedback/11")));
    }

    @Test
    public void helpSearchFindsAPageThatOpensThroughTheLoadingScreen() {
        HelpSearchActivity activity = Screens.open(HelpSearchActivity.class, HelpSearchActivity.Companion.createStartIntent(RuntimeEnvironment.getApplication()));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("cancel", true);
        assertTrue(Screens.waitForText(activity, "How do I cancel an order?"));
        click(activity, "How do I cancel an order?");
        Intent next = Screens.nextStarted(activity);
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the test opens that intent itself to see
        // the page it names load.
        Activity help = Screens.open(HelpActivity.class, next);
        assertTrue(Screens.waitForText(help, "An order can be cancelled until the shop ships it"));
        assertTrue(Screens.server().requests().contains("GET /v2/info/help/12"));
    }

    @Test
    public void signedOutFeedbackAsksToSignInAndSearchWithoutMatchesShowsTheEmptyView() {
        // There is no signIn call, so the feedback tap below must not reach the server.
        Activity activity = Screens.open(HelpActivity.class, HelpActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Payment"));
        click(activity, "Payment");
        assertTrue(Screens.waitForText(activity, "Which payment methods are accepted?"));
        click(activity, "Which payment methods are accepted?");
        assertTrue(Screens.waitForText(activity, "Bank cards, Google Pay and bonus points."));
        click(activity, activity.getString(R.string.help_useful_no));
        // getLatestDialog is null until a dialog has been shown, hence the null check inside the
        // polled condition.
        assertTrue(Screens.waitUntil(() -> {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog != null && Screens.shows(dialog.getWindow().getDecorView(), activity.getString(R.string.support_feedback_auth_required));
        }));
        // This is checked after the prompt has appeared, so the missing request shows the tap
        // asked for sign-in instead of sending the vote.
        assertFalse(Screens.server().requests().contains("POST /v2/info/feedback/21"));

        HelpSearchActivity search = Screens.open(HelpSearchActivity.class, HelpSearchActivity.Companion.createStartIntent(RuntimeEnvironment.getApplication()));
        ((SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("zzz", true);
        assertTrue(Screens.waitUntil(() -> search.findViewById(R.id.buttonConnectUs).isShown()));
    }

    @Test
    public void aSectionWithoutQuestionsShowsItsEmptyListNotTheSkeleton() {
        HelpActivity activity = Screens.open(HelpActivity.class, HelpActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Returns"));
        click(activity, "Returns");
        assertTrue(Screens.waitUntil(() -> {
            // The container holds the Returns section's fragment after the tap. Its view is null
            // until it is created, so the condition keeps retrying.
            View page = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
            // The loading placeholder stands in the flipper's place (and takes its id) until the list is shown.
            View flipper = page == null ? null : page.findViewById(R.id.viewFlipper);
            // The instanceof check stops the placeholder, which carries the same id, from passing.
            // Child index 1 is the flipper's second child, the one the test name calls the empty
            // list.
            return flipper instanceof ViewFlipper && flipper.isShown() && ((ViewFlipper) flipper).getDisplayedChild() == 1
                    && Screens.shows(page.findViewById(R.id.toolbar), "Returns");
        }));
    }

    @Test
    public void aHelpPageTheBackEndDoesNotKnowShowsTheRetryView() {
        // The title passed in the params is what the screen still shows above the retry view when
        // the page cannot be fetched.
        Activity activity = Screens.open(HelpActivity.class, HelpActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), new HelpPageParams(999, "Missing page", null)));
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonRetry) != null && activity.findViewById(R.id.buttonRetry).isShown()));
        assertTrue(Screens.server().requests().contains("GET /v2/info/help/999"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "Missing page"));
    }

    @Test
    public void helpWithoutAnAnswerFromTheBackEndShowsTheRetryViewAndEndsTheSearchOnTheEmptyView() {
        // The server is stopped before the screen opens, so the root help request gets no answer
        // and the search ends on its empty view. stopServer is called again in @After.
        Screens.stopServer();
        Activity activity = Screens.open(HelpActivity.class, HelpActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonRetry) != null && activity.findViewById(R.id.buttonRetry).isShown()));
        HelpSearchActivity search = Screens.open(HelpSearchActivity.class, HelpSearchActivity.Companion.createStartIntent(RuntimeEnvironment.getApplication()));
        ((SearchView) ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery("cancel", true);
        assertTrue(Screens.waitUntil(() -> search.findViewById(R.id.buttonConnectUs).isShown()));
    }

    @Test
    public void dobroInfoShowsItsTextAndTheCharityPage() {
        HelpActivity activity = Screens.open(HelpActivity.class, HelpActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
        // The sheet is shown straight from the test under the tag that sheet() looks it up by, so
        // the two strings must match.
        DobroInfoBottomSheetFragment.newInstance("Part of every order goes to charity").show(activity.getSupportFragmentManager(), "DobroInfoBottomSheetFragment");
        // sheet() returns null until the fragment is added and its view is created, so the
        // condition checks that first.
        assertTrue(Screens.waitUntil(() -> sheet(activity) != null && Screens.shows(sheet(activity), "Round up the sum of your order")));
        assertTrue(Screens.shows(sheet(activity), "Part of every order goes to charity"));
        // A hidden retry button means the sheet did not end in its error state.
        assertFalse(sheet(activity).findViewById(R.id.buttonRetry).isShown());
        assertTrue(Screens.server().requests().contains("GET /v2/info/charity/"));
        sheet(activity).findViewById(R.id.viewClose).performClick();
        // A fragment dismissal is committed asynchronously, so the test polls until the tag no
        // longer finds a fragment.
        assertTrue(Screens.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DobroInfoBottomSheetFragment") == null));
    }

    @Test
    public void webPageOpensTheDocumentUnderItsTitle() {
        // The path is joined to the server's url with no separator added.
        String url = Screens.server().url() + "docs/privacy";
        WebActivity activity = Screens.open(WebActivity.class, WebActivity.createIntent(RuntimeEnvironment.getApplication(), "Privacy policy", url));
        assertEquals("Privacy policy", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Robolectric's WebView shadow records the last url passed to loadUrl without fetching it,
        // so this checks what was asked for, not the page content.
        assertEquals(url, Shadows.shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Returns the Dobro sheet's root view, or null while no fragment has the tag or its view is
     * not yet created.
     */
    private static View sheet(HelpActivity activity) {
        android.support.v4.app.Fragment f = activity.getSupportFragmentManager().findFragmentByTag("DobroInfoBottomSheetFragment");
        return f == null ? null : f.getView();
    }

    /** Clicks the nearest clickable view holding the text, as a tap on a list row does. */
    private static void click(Activity activity, String text) {
        // Only the activity's own window is searched, so text inside a dialog's window is not
        // found here.
        View view = Screens.findText(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        assertTrue("no clickable view with " + text, view != null);
        view.performClick();
    }
}
