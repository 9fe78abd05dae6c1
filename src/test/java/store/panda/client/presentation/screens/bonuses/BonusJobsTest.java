/*
 * Exercises the bonus screens under Robolectric against the server Screens runs: bonus info with
 * its conditions, rewarded actions and history, promo-code entry, and the bottom sheets each
 * rewarded action opens. Tests open screens from start intents, tap views found by their text, and
 * wait for the resulting sheet or dialog before checking text, follow-up intents, the clipboard
 * and the request lines the server logged. The private helpers share this flow: sheet waits for a
 * tagged fragment's view, click taps the nearest clickable ancestor of a text, and dialogShows
 * polls the latest dialog. Most tests sign in first; one builds a guest session through a direct
 * POST instead.
 */
package store.panda.client.presentation.screens.bonuses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import ru.pandao.client.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.bonuses.bonusInfo.screen.BonusInfoActivity;
import store.panda.client.presentation.screens.achievements.AchievementsActivity;
import store.panda.client.presentation.screens.bonuses.promo.PromoActivity;
import store.panda.client.presentation.screens.product.product.pointslimit.PointsLimitBottomSheetFragment;
import store.panda.client.data.model.UserBadge;

/** Bonus jobs: bonus info with history and rewarded actions, promo codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class BonusJobsTest {

    @After
    public void stopServer() {
        // Runs what the last taps posted (ButterKnife's debounced clicks are enabled again by a posted runnable).
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Stopped after the looper is idled, so the runnables posted by the last taps run before
        // the server goes away.
        Screens.stopServer();
    }

    /**
     * A 1600dp-tall screen lets more of the bonus screen's list be laid out at once, so text
     * searches can reach rows further down.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void bonusInfoShowsConditionsActionsAndHistory() {
        Screens.signIn();
        Activity activity = Screens.open(BonusInfoActivity.class, BonusInfoActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "1 point = 1 cent"));
        assertTrue(Screens.waitForText(activity, "Join our group"));
        assertTrue(Screens.waitForText(activity, "Points for registration"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "+200"));
        // The history rows (such as "+200") come from the history request, which the server must
        // have logged.
        assertTrue(Screens.server().requests().contains("GET /v2/bonus/history"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void aPromoCodeAddsItsPointsToTheHistoryOnlyOnce() {
        // The second entry uses the same code in lower case and is refused as used, so it matches
        // the first one regardless of case.
        Screens.signIn();
        PromoActivity promo = Screens.open(PromoActivity.class, PromoActivity.createStartIntent(RuntimeEnvironment.getApplication(), "SPRING50"));
        promo.findViewById(R.id.buttonEnterPromoCode).performClick();
        assertTrue(dialogShows("50 points added"));
        promo = Screens.open(PromoActivity.class, PromoActivity.createStartIntent(RuntimeEnvironment.getApplication(), "spring50"));
        promo.findViewById(R.id.buttonEnterPromoCode).performClick();
        assertTrue(dialogShows("already been used"));
        BonusInfoActivity activity = openBonusInfo();
        // After both attempts, the history lists the code's entry with "+50".
        assertTrue(Screens.waitForText(activity, "Promo code SPRING50"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "+50"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void pointsLimitSheetShowsTheUsersPointsAndLeadsToBonusInfo() {
        Screens.signIn();
        BonusInfoActivity activity = openBonusInfo();
        // Shows the sheet with a badge carrying 150 points; the sheet must show that number in its
        // points field and send the button tap on to bonus info.
        PointsLimitBottomSheetFragment.Factory.newInstance(new UserBadge("Not enough points", "This product needs 500 points", null, 150, "Smith", "Anna"), "p1")
                .show(activity.getSupportFragmentManager(), "PointsLimitBottomSheetFragment");
        View sheet = sheet(activity, "PointsLimitBottomSheetFragment");
        assertTrue(Screens.shows(sheet, "This product needs 500 points"));
        assertTrue(Screens.shows(sheet.findViewById(R.id.textViewPointsValue), "150"));
        sheet.findViewById(R.id.buttonPoints).performClick();
        assertEquals(BonusInfoActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void promoCodeIsAppliedAndTheScreenClosesWithSuccess() {
        Screens.signIn();
        PromoActivity activity = Screens.open(PromoActivity.class, PromoActivity.createStartIntent(RuntimeEnvironment.getApplication(), "WELCOME100"));
        activity.findViewById(R.id.buttonEnterPromoCode).performClick();
        assertTrue(dialogShows("100 points added"));
        assertTrue(Screens.server().requests().contains("POST /v2/user/promocode"));
        // android.R.id.button1 is the dialog's positive button; pressing it is what lets the promo
        // screen finish with RESULT_OK.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(Screens.waitUntil(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
    }

    @Test
    public void wrongOrEmptyPromoCodeShowsTheError() {
        Screens.signIn();
        // Started without a code, so the first tap hits the empty-code check and no promocode POST
        // is sent.
        PromoActivity activity = Screens.open(PromoActivity.class, PromoActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        activity.findViewById(R.id.buttonEnterPromoCode).performClick();
        assertTrue(dialogShows(activity.getString(R.string.promo_code_empty_body)));
        assertFalse(Screens.server().requests().contains("POST /v2/user/promocode"));
        ((EditText) activity.findViewById(R.id.editTextPromoCode)).setText("NOSUCHCODE");
        activity.findViewById(R.id.buttonEnterPromoCode).performClick();
        assertTrue(dialogShows("Wrong promo code"));
        // A wrong code leaves the screen open so another code can be entered.
        assertFalse(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void rewardedActionSheetsLeadToAchievementsReviewsAndThePromoCode() {
        Screens.signIn();
        BonusInfoActivity activity = openBonusInfo();
        // Each rewarded action is a row on bonus info; tapping it opens a bottom sheet under a
        // fixed tag.
        click(activity.getWindow().getDecorView(), "Collect achievements");
        View sheet = sheet(activity, "GetAchievementsActionBottomSheetFragment");
        assertTrue(Screens.shows(sheet, "Points for every achievement"));
        click(sheet, activity.getString(R.string.points_action_button_title_achievements));
        assertEquals(AchievementsActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());

        click(activity.getWindow().getDecorView(), "Write reviews");
        sheet = sheet(activity, "LeaveReviewsActionBottomSheetFragment");
        assertTrue(Screens.shows(sheet, "Points for reviews of delivered goods"));
        assertTrue(Screens.shows(sheet.findViewById(R.id.buttonMain), activity.getString(R.string.points_action_button_title_product_reviews)));
        sheet.findViewById(R.id.buttonMain).performClick();
        // The reviews button only closes its sheet, so the test waits for the fragment to be gone.
        assertTrue(Screens.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LeaveReviewsActionBottomSheetFragment") == null));

        click(activity.getWindow().getDecorView(), "Invite friends");
        sheet = sheet(activity, "SharePromocodeActionBottomSheetFragment");
        assertTrue(Screens.shows(sheet, "FRIEND"));
        sheet.findViewById(R.id.viewCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy view puts the user's promo code on the clipboard; only its beginning is fixed.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("FRIEND"));
        sheet.findViewById(R.id.buttonMain).performClick();
        // Sharing wraps a text intent in a chooser; the code must be in the wrapped intent's
        // EXTRA_TEXT.
        Intent chooser = Screens.nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("FRIEND"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void rateAppAndJoinGroupActionsEarnPointsFromTheBackEnd() {
        Screens.signIn();
        BonusInfoActivity activity = openBonusInfo();
        click(activity.getWindow().getDecorView(), "Rate the app");
        sheet(activity, "AppReviewActionBottomSheetFragment").findViewById(R.id.buttonMain).performClick();
        Intent market = Screens.nextStarted(activity);
        // The rate button opens the store page through a market: URI.
        assertTrue(market.getData().toString().startsWith("market://details?id="));
        // The store answers RESULT_CANCELED, yet the points dialog still follows, so the reward
        // does not depend on the result code.
        Shadows.shadowOf(activity).receiveResult(market, Activity.RESULT_CANCELED, null);
        assertTrue(dialogShows("50 points added"));
        assertTrue(Screens.server().requests().contains("POST /v2/user/share"));

        click(activity.getWindow().getDecorView(), "Join our group");
        sheet(activity, "SocialActionBottomSheetFragment").findViewById(R.id.buttonInstagramEnter).performClick();
        // The group button likewise starts an activity whose cancelled result still leads to the
        // 30-point reward and the socialGroupInvite POST.
        Shadows.shadowOf(activity).receiveResult(Screens.nextStarted(activity), Activity.RESULT_CANCELED, null);
        assertTrue(dialogShows("30 points added"));
        assertTrue(Screens.server().requests().contains("POST /v2/user/socialGroupInvite"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void signedOutInviteFriendsHidesTheCodeAndAsksToSignIn() throws Exception {
        guestSession();
        BonusInfoActivity activity = openBonusInfo();
        click(activity.getWindow().getDecorView(), "Invite friends");
        View sheet = sheet(activity, "SharePromocodeActionBottomSheetFragment");
        // Without sign-in, the sheet hides the code's container, and its button asks the user to
        // sign in instead of sharing.
        assertEquals(View.GONE, sheet.findViewById(R.id.promocodeContainer).getVisibility());
        click(sheet, activity.getString(R.string.points_action_button_title_get_promocode));
        assertTrue(dialogShows(activity.getString(R.string.bonus_info_dialog_auth_needed)));
    }

    /** The guest session the app holds before sign-in (POST v2/user/temp, as at the first start). */
    private static void guestSession() throws Exception {
        // Asks the server directly for a guest token, bypassing the app, so the test starts with a
        // guest rather than a signed-in user.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(Screens.server().apiUrl() + "v2/user/temp").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // Closing the empty output stream sends the POST with no body before the answer is read.
        http.getOutputStream().close();
        String body = new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The token sits at data.token in the JSON answer; a different shape makes this line
        // throw.
        String token = new com.google.gson.JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // Storing the token in the app's preferences makes later screens use this guest session.
        new store.panda.client.local.PreferencesStorage(RuntimeEnvironment.getApplication()).setToken(token);
    }

    /**
     * Opens bonus info and waits for the "Invite friends" row, so tests tap rows only after the
     * actions have loaded.
     */
    private static BonusInfoActivity openBonusInfo() {
        BonusInfoActivity activity = Screens.open(BonusInfoActivity.class, BonusInfoActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Invite friends"));
        return activity;
    }

    /** The view of the bottom sheet the activity shows under the tag, once it is shown. */
    private static View sheet(BonusInfoActivity activity, String tag) {
        // The tag is the assertion message, so a sheet that never appears names itself in the
        // failure.
        assertTrue(tag, Screens.waitUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        }));
        // Looked up again after the wait, since the lambda's fragment is not kept.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Clicks the nearest clickable view holding the text, as a tap does. */
    private static void click(View root, String text) {
        View view = Screens.findText(root, text);
        while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        assertTrue("no clickable view with " + text, view != null);
        view.performClick();
    }

    /**
     * Only the most recent dialog counts, and it must be showing; an earlier dialog with the same
     * text is ignored. Polled through Screens.waitUntil, so the answer may arrive later.
     */
    private static boolean dialogShows(String text) {
        return Screens.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && Screens.shows(dialog.getWindow().getDecorView(), text);
        });
    }
}
