package store.panda.client.presentation.screens.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.util.MainTab;

/** The profile tab, signed in and signed out: what it shows and where its entries lead. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class ProfileJobsTest {

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    private static MainActivity profileTab() {
        return Screens.open(MainActivity.class, MainActivity.createStartIntentNewTask(RuntimeEnvironment.getApplication(), MainTab.TAB_PROFILE));
    }

    /** Scrolls the profile menu until the entry shows, then taps it. */
    private static void clickMenuEntry(MainActivity activity, String text) {
        RecyclerView menu = activity.findViewById(R.id.recyclerViewMenuItems);
        for (int i = 0; i < menu.getAdapter().getItemCount() && !Screens.shows(menu, text); i++) {
            menu.scrollToPosition(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        ((android.view.View) Screens.findText(menu, text).getParent()).performClick();
    }

    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void signedInProfileShowsTheUserAndItsMenuOpensAddresses() {
        Screens.signIn();
        MainActivity activity = profileTab();

        assertTrue(Screens.waitForText(activity, "Anna Smith"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "200"));
        clickMenuEntry(activity, "Delivery addresses");
        Intent next = Screens.nextStarted(activity);
        assertEquals("store.panda.client.presentation.screens.addresses.addresslist.AddressListActivity", next.getComponent().getClassName());
    }

    @Test
    public void signedOutProfileOffersSignIn() {
        MainActivity activity = profileTab();

        assertTrue(Screens.waitForText(activity, "Sign in"));
    }
}
