package store.panda.client;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.start.LauncherActivity;

/** The start path: launcher, splash and first-run screens, then the main screen with the catalog. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class StartTest {

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void launcherLeadsThroughTheSplashToTheCatalogServedByTheBackEnd() throws Exception {
        // Registers the bound service that the start screens ask for, before the first of them is
        // built.
        LaunchApp.bindUnauthorizedService();
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // At most five hops, ending early once the main screen is reached; a path that never gets
        // there fails the assertion below.
        for (int screen = 0; screen < 5 && !(activity instanceof MainActivity); screen++) {
            Intent next = Screens.nextStarted(activity);
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        assertTrue(activity instanceof MainActivity);
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        assertTrue(LaunchApp.server.requests().contains("GET /v3/main/"));
        assertTrue(Screens.shows(activity.findViewById(ru.pandao.client.R.id.bottomBar), "Catalog"));
    }
}
