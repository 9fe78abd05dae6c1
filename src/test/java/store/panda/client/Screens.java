package store.panda.client;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import standin.backend.ShopServer;
import store.panda.client.local.PreferencesStorage;

/**
 * Shared steps of the job tests. A test class runs with
 * {@code @Config(application = LaunchApp.ConfiguredApplication.class)} (the app pointed at the back-end
 * stand-in) and calls {@link #stopServer()} in its {@code @After}.
 */
public final class Screens {

    private Screens() {
    }

    public static ShopServer server() {
        return LaunchApp.server;
    }

    /**
     * Ends a test's run of the app. Each test is a new start of the app, but the JVM keeps static state:
     * ButterKnife's click debounce flag is put back as a new process has it (its re-enabling runnable,
     * posted to a view, never runs once that view is gone).
     */
    public static void stopServer() {
        if (LaunchApp.server != null) LaunchApp.server.stop();
        LaunchApp.server = null;
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The seeded user's session, as the login screens store it after the back end accepts the user. */
    public static void signIn() {
        PreferencesStorage storage = new PreferencesStorage(RuntimeEnvironment.getApplication());
        storage.setToken(LaunchApp.server.tokenOf("anna@example.com"));
        storage.setAuthenticated(true);
    }

    /** Creates, starts and resumes the activity the intent names, as the caller's startActivity does. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return start(cls, intent).get();
    }

    /** As {@link #open}, keeping the controller, so a test can take the activity down as Back does. */
    public static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        LaunchApp.bindUnauthorizedService();
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Runs the main looper (network answers arrive on it from Rx's threads) until the condition holds, 30 s at most. */
    public static boolean waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // A stray interrupt of this thread (work cancelled elsewhere) does not cut the wait short.
            }
            ShadowLooper.idleMainLooper();
        }
        return condition.getAsBoolean();
    }

    /**
     * Waits until the activity's window shows a visible text view containing the text. A short
     * snackbar counts too: one idle of the looper runs whole animations, so other animations on the screen can
     * carry the clock past its timeout before the next look; each layout of the window looks as well.
     */
    public static boolean waitForText(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        boolean[] seen = {false};
        ViewTreeObserver.OnGlobalLayoutListener look = () -> seen[0] |= shows(decor, text);
        decor.getViewTreeObserver().addOnGlobalLayoutListener(look);
        try {
            return waitUntil(() -> seen[0] || shows(decor, text));
        } finally {
            decor.getViewTreeObserver().removeOnGlobalLayoutListener(look);
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        waitUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    public static boolean shows(View view, String text) {
        return findText(view, text) != null;
    }

    /** The first visible text view under the view whose text contains the text, or null. */
    public static TextView findText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
