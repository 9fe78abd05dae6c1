package store.panda.client.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.PandaoApplication;
import store.panda.client.Screens;
import store.panda.client.analytics.params.StringEvent;
import store.panda.client.injection.component.AppComponent;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.delegates.notification.PandaGcmListenerService;
import store.panda.client.presentation.delegates.notification.PushExtraParams;
import store.panda.client.presentation.delegates.notification.receiver.NotificationsReceiverActivity;

/** App start-up and the background jobs: push messages, the preload job and the analytics job. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class BackgroundJobsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /**
     * Feeds one data message, with the JSON under the "payload" key, to a newly set-up listener
     * service. It returns the first notification posted, waiting at most the 30 s of waitUntil; if
     * none appears, get(0) fails with an index error rather than an assertion.
     */
    private Notification deliverPush(String payload) {
        PandaGcmListenerService service = Robolectric.setupService(PandaGcmListenerService.class);
        service.onMessageReceived(new RemoteMessage("libverify-sender", Collections.singletonMap("payload", payload)));
        Screens.waitUntil(() -> !Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
        return Shadows.shadowOf(notifications).getAllNotifications().get(0);
    }

    @Test
    public void startUpBuildsTheComponentAndStartsTheAppServices() {
        AppComponent component = PandaoApplication.from(app).getAppComponent();
        assertNotNull(component);
        // The default channel already exists right after start, so the application's start-up
        // created it.
        assertNotNull(notifications.getNotificationChannel(app.getString(R.string.default_notification_channel_id)));
    }

    @Test
    public void deliveredPushShowsItsNotificationWhoseTapOpensTheTarget() {
        Notification shown = deliverPush("{\"aps\":{\"message\":\"New headphones in Gadget Corner\"},\"redirect\":{\"screen\":\"product\",\"id\":\"p5\"}}");
        assertEquals("New headphones in Gadget Corner", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The pending intent is read back through its shadow to get the intent that a tap would
        // send.
        Intent tap = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationsReceiverActivity.class.getName(), tap.getComponent().getClassName());
        // The confirmed flag is set before the receiver runs, as after a first start where the
        // user agreed.
        new PreferencesStorage(app).setLegalDocumentsConfirmed();
        NotificationsReceiverActivity receiver = Screens.open(NotificationsReceiverActivity.class, tap);
        Intent target = Screens.nextStarted(receiver);
        assertEquals(ProductActivity.class.getName(), target.getComponent().getClassName());
        // The receiver only routes: it finishes itself after starting the product screen.
        assertTrue(receiver.isFinishing());
        ProductActivity product = Screens.open(ProductActivity.class, target);
        // The product screen is opened with the receiver's intent for id p5, and its name must
        // appear once the data loads.
        assertTrue(Screens.waitForText(product, "Wireless headphones"));
    }

    @Test
    public void pushWithAnImageIsShownByThePreloadJob() {
        Notification shown = deliverPush("{\"aps\":{\"message\":\"Spring sale\"},\"image\":\"" + Screens.server().url() + "img/sale.png\"}");
        assertEquals("Spring sale", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(Screens.server().requests().contains("GET /img/sale.png"));
    }

    @Test
    public void discountPushIsShownByThePreloadJobWithTheUsersDiscount() {
        // A session is stored first, since the discount preload asks the back end for the
        // signed-in user's discount.
        Screens.signIn();
        Notification shown = deliverPush("{\"aps\":{\"message\":\"10% off for a day\"},\"preload\":{\"target\":\"promoDiscountInfo\"}}");
        assertEquals("10% off for a day", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(Screens.server().requests().contains("POST /v2/user/discount"));
        // The discount travels in the tap intent under "extra_expired_time"; it must have more
        // than 23 × 3600 = 82 800 seconds left.
        PushExtraParams discount = Shadows.shadowOf(shown.contentIntent).getSavedIntent().getParcelableExtra("extra_expired_time");
        assertTrue(discount.getSecondsLeft() > 23 * 3600);
    }

    @Test
    public void analyticsJobSendsTheQueuedEventsAndRemovesThem() throws Exception {
        AppComponent component = PandaoApplication.from(app).getAppComponent();
        // Queues one event so the job has something to send.
        component.getUserRepository().saveEvent(new StringEvent("diagnostic_test", null));
        assertTrue(component.getUserRepository().getEventCount() > 0);
        // The test relies on this call to set the analytics job off; the wait then polls the event
        // count until the queue is empty.
        component.getConfigProvider().cancelAll();
        assertTrue(Screens.waitUntil(() -> component.getUserRepository().getEventCount() == 0));
        assertTrue(Screens.server().requests().contains("POST /v2/analytics/"));
    }

    @Test
    public void analyticsJobKeepsTheEventsWhenTheBackEndFails() throws Exception {
        AppComponent component = PandaoApplication.from(app).getAppComponent();
        Screens.server().failNext("POST /v2/analytics/", 1);
        component.getUserRepository().saveEvent(new StringEvent("diagnostic_test", null));
        component.getConfigProvider().cancelAll();
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("POST /v2/analytics/")));
        // A one-second pause and a final looper run give the failed upload's handling time to
        // finish; the events must still be queued afterwards.
        Thread.sleep(1000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(component.getUserRepository().getEventCount() > 0);
    }
}
