/*
 * Robolectric tests drive the notification screen against the server that Screens starts. Each
 * test signs in, opens NotificationActivity through its start intent, then waits on drawn text or
 * on the request log that Screens.server() keeps. The @After hook stops that server after every
 * test, and the last test stops it before the screen opens so that its requests go unanswered.
 */
package store.panda.client.presentation.screens.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;

/** The notification centre: history by tab, marked viewed, a tap opens the target. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class NotificationsJobsTest {

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void promosTabShowsTheHistoryMarksItViewedAndOpensTheProduct() {
        Screens.signIn();
        NotificationActivity activity = Screens.open(NotificationActivity.class, NotificationActivity.createStartIntent(RuntimeEnvironment.getApplication()));

        assertTrue(Screens.waitForText(activity, "New headphones in Gadget Corner"));
        // Viewing the promos history must be reported to the back end with this PATCH, and the
        // check polls because the request may arrive after the text is drawn.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("PATCH /v3/user/notification/history/markAsViewed")));
        View row = Screens.findText(activity.getWindow().getDecorView(), "New headphones in Gadget Corner");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        assertEquals(ProductActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void ordersTabShowsTheOrderNotifications() {
        Screens.signIn();
        // The order notification is added before the screen opens, so the orders tab's first load
        // already includes it.
        Screens.server().addNotification("orders", "Your parcel is at the post office");
        NotificationActivity activity = Screens.open(NotificationActivity.class, NotificationActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        TabLayout tabs = activity.findViewById(R.id.markedTabLayout);
        // The tab at index 1 exists only once the tab layout is filled, so wait for both tabs
        // before selecting the second one.
        assertTrue(Screens.waitUntil(() -> tabs.getTabCount() == 2));

        tabs.getTabAt(1).select();

        assertTrue(Screens.waitForText(activity, "Your parcel is at the post office"));
        // The orders tab loads its list from the v4 history endpoint, while the promos test checks
        // the v3 markAsViewed call.
        assertTrue(Screens.server().requests().contains("GET /v4/user/notification/history/orders"));
    }

    @Test
    public void noAnswerFromTheBackEndShowsTheTabsRetry() {
        Screens.signIn();
        // Stopping the server before the screen opens leaves every request unanswered, and the tab
        // must then show Retry rather than keep loading.
        Screens.stopServer();
        NotificationActivity activity = Screens.open(NotificationActivity.class, NotificationActivity.createStartIntent(RuntimeEnvironment.getApplication()));

        assertTrue(Screens.waitForText(activity, "Retry"));
    }
}
