/*
 * Drives the achievements screen against the local back end from Screens: the badge list loads
 * from the server, a tapped badge opens its dialog, and OK on that dialog posts for that badge and
 * closes it. A second test stops the server and expects the error view. Helpers find the dialog
 * fragment among the activity's fragments and a view by its content description.
 */
package store.panda.client.presentation.screens.achievements;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.achievements.dialog.AchievementDialogFragment;

/** Achievements jobs: the badge list from the back end and the dialog of one badge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class AchievementsJobsTest {

    @After
    public void stopServer() {
        // Runs what the last taps posted (ButterKnife's debounced clicks are enabled again by a posted runnable).
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Stops the server after each test.
        Screens.stopServer();
    }

    @Test
    public void achievementsListOpensTheDialogOfTheTappedBadge() {
        Screens.signIn();
        AchievementsActivity activity = Screens.open(AchievementsActivity.class, AchievementsActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // The summary text shows that the list has loaded, and the request log shows which
        // endpoint served it.
        assertTrue(Screens.waitForText(activity, "of 3 achievements received"));
        assertTrue(Screens.server().requests().contains("GET /v3/user/achievements/"));
        // The badge cell is found by its content description, searched depth-first through the
        // list.
        View cell = withDescription(activity.findViewById(R.id.recyclerView), "Five favourites");
        assertTrue(cell != null);
        cell.performClick();
        // Waits for both the dialog and its text, because the dialog's view appears after the tap.
        assertTrue(Screens.waitUntil(() -> dialogView(activity) != null && Screens.shows(dialogView(activity), "Not yet: Five favourites")));
        assertTrue(Screens.shows(dialogView(activity), "20 points"));
        dialogView(activity).findViewById(R.id.buttonOk).performClick();
        // OK posts to the endpoint for that badge's id.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("POST /v2/user/achievements/five_favourites")));
        // Either the fragment is gone or its dialog is no longer showing.
        assertTrue(Screens.waitUntil(() -> dialogView(activity) == null || !((DialogFragment) dialog(activity)).getDialog().isShowing()));
    }

    @Test
    public void achievementsWithoutAnAnswerShowTheErrorView() {
        Screens.signIn();
        Screens.stopServer();
        AchievementsActivity activity = Screens.open(AchievementsActivity.class, AchievementsActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.errorView).isShown()));
    }

    private static Fragment dialog(AchievementsActivity activity) {
        // The first AchievementDialogFragment found, or null when no such fragment is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof AchievementDialogFragment) return f;
        return null;
    }

    private static View dialogView(AchievementsActivity activity) {
        Fragment f = dialog(activity);
        return f == null ? null : f.getView();
    }

    private static View withDescription(View view, String text) {
        // Matches a substring, so the first view in depth-first order whose description contains
        // the text wins.
        if (view.getContentDescription() != null && view.getContentDescription().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withDescription(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
