package store.panda.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.start.LauncherActivity;

/** The start path: launcher, splash and first-run screens, then the main screen with the catalog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class StartTest {

    @After
    public void stopServer() {
        LaunchApp.server.stop();
        LaunchApp.server = null;
    }

    @Test
    public void launcherLeadsThroughTheSplashToTheCatalogServedByTheBackEnd() throws Exception {
        LaunchApp.bindUnauthorizedService();
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        for (int screen = 0; screen < 5 && !(activity instanceof MainActivity); screen++) {
            Intent next = waitForNextActivity(activity);
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        assertTrue(activity instanceof MainActivity);
        for (int i = 0; i < 100 && !shows(activity.getWindow().getDecorView(), "Cotton T-shirt"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(shows(activity.getWindow().getDecorView(), "Cotton T-shirt"));
        assertTrue(LaunchApp.server.requests().contains("GET /v3/main/"));
        assertEquals("Catalog", visibleTextOf(activity.findViewById(ru.pandao.client.R.id.bottomBar), "Catalog"));
    }

    private static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 150 && Shadows.shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static boolean shows(View view, String text) {
        return visibleTextOf(view, text) != null;
    }

    private static String visibleTextOf(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return text;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = visibleTextOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
