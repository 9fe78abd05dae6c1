/*
 * Robolectric job tests for the home tab of MainActivity against the local server. They cover main
 * page blocks, the promo banner dialog and its per-user display record in the local database, the
 * filters sheet, pull to refresh, the retry view when nothing answers, and a discount push
 * received while the tab is open. Screens supplies sign-in, waiting and text lookup, while
 * waitForFragment and find locate dialogs and sheets by class through nested fragment managers.
 * Feed reloads are counted from the server's request log, and the server is stopped after each
 * test.
 */
package store.panda.client.presentation.screens.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Collections;
import org.robolectric.Robolectric;
import store.panda.client.presentation.delegates.notification.PandaGcmListenerService;
import android.view.MotionEvent;
import android.view.View;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;
import store.panda.client.presentation.views.pulltorefresh.ChildToRefreshView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.data.database.pandao.PandaoDataBaseHelper;
import store.panda.client.data.database.pandao.PromoBannerRepository;
import store.panda.client.data.model.PromoBannerEntity;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.presentation.screens.feature.FeatureDialogFragment;
import store.panda.client.presentation.screens.filters.FiltersBottomSheetFragment;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.promobanner.PromoBannerDialogFragment;

/** Home tab jobs: main page blocks, the promo banner dialog and its display-count rule, the filters entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class HomeJobsTest {

    /**
     * The id written into the cached profile. Banner records are keyed by this id with the banner
     * id appended, so u-anna plus promo1 gives u-annapromo1.
     */
    private static final String USER_ID = "u-anna";

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void promoBannerShowsOnTheHomeTabAndATapFollowsItsDeepLink() {
        signInWithProfile();
        MainActivity activity = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        assertTrue(Screens.shows(activity.findViewById(R.id.tabLayoutMainCategories), "Clothes"));
        // The banner dialog appears without any user action once home has loaded. Tapping its
        // image follows the banner's link, which here starts MainActivity again with filter tags.
        PromoBannerDialogFragment dialog = waitForFragment(activity, PromoBannerDialogFragment.class);
        dialog.getView().findViewById(R.id.imageViewHoroshop).performClick();
        Intent next = Screens.nextStarted(activity);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableArrayListExtra(MainActivity.EXTRA_FILTER_TAGS));
        assertTrue(Screens.waitUntil(() -> !dialog.isAdded()));
        PromoBannerRepository shown = new PromoBannerRepository(new PandaoDataBaseHelper(RuntimeEnvironment.getApplication()));
        // The display record may appear after the dialog closes, so the test polls until it exists
        // and then checks that it counts exactly one showing.
        assertTrue(Screens.waitUntil(() -> shown.findById(USER_ID + "promo1") != null));
        assertEquals(1, shown.findById(USER_ID + "promo1").getCount());
    }

    @Test
    public void promoBannerShownWithinItsIntervalIsNotShownAgain() {
        signInWithProfile();
        // A record with the current time and a count of 1 marks the banner as just shown. The
        // promos are still fetched, but the dialog must stay away.
        new PromoBannerRepository(new PandaoDataBaseHelper(RuntimeEnvironment.getApplication()))
                .save(new PromoBannerEntity(USER_ID + "promo1", System.currentTimeMillis(), 1));
        MainActivity activity = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        assertTrue(Screens.server().requests().contains("GET /v2/promos/"));
        // This wait is expected to run out. Its result is ignored, and the next assert checks that
        // no banner dialog was added.
        Screens.waitUntil(() -> find(activity.getSupportFragmentManager(), PromoBannerDialogFragment.class) != null);
        assertNull(find(activity.getSupportFragmentManager(), PromoBannerDialogFragment.class));
    }

    @Test
    public void filtersButtonOpensTheFiltersSheetForTheShownTab() {
        Screens.signIn();
        MainActivity activity = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        // The remote config's supported features announce the charity on the first start.
        assertTrue(Screens.shows(waitForFragment(activity, FeatureDialogFragment.class).getView(), "add a donation to charity"));
        activity.findViewById(R.id.floatingButtonMainScreen).performClick();
        FiltersBottomSheetFragment filters = waitForFragment(activity, FiltersBottomSheetFragment.class);
        // Opening the sheet requests filters from the server, and the price-ascending option shows
        // once they arrive.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("GET /v2/filtersV2/")));
        assertTrue(Screens.waitUntil(() -> filters.getView().findViewById(R.id.radioButtonPriceAsc).isShown()));
    }

    @Test
    public void pullingTheHomeFeedDownReloadsIt() {
        Screens.signIn();
        MainActivity activity = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        // Feed requests are counted before the pull, so a reload is detected by the count rising
        // rather than by text already on screen.
        long loads = feedLoads();
        // Climbs from the product's text view to the pull-to-refresh container that holds the
        // feed.
        View list = Screens.findText(activity.getWindow().getDecorView(), "Cotton T-shirt");
        while (!(list instanceof ChildToRefreshView)) list = (View) list.getParent();
        ChildToRefreshView pulled = (ChildToRefreshView) list;
        int area = (int) activity.getResources().getDimension(R.dimen.pull_to_refresh_area);
        // A negative unconsumed dy of three quarters of the pull area simulates over-scrolling
        // past the top; with an area of 80 px the pull is -60 px. The ACTION_UP event then
        // releases it.
        pulled.onNestedScroll(pulled.getChildAt(0), 0, 0, 0, -area * 3 / 4);
        pulled.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Allows the release up to 100 steps of 100 ms of main looper time, stopping as soon as a
        // new feed request appears.
        for (int i = 0; i < 100 && feedLoads() == loads; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(Screens.waitUntil(() -> feedLoads() > loads));
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
    }

    @Test
    public void homeTabWithoutAnAnswerShowsItsRetryView() {
        // With the server stopped, no request is answered, so the home tab must end on its retry
        // view without products.
        Screens.server().stop();
        MainActivity activity = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonRetry) != null && activity.findViewById(R.id.buttonRetry).isShown()));
        assertFalse(Screens.shows(activity.getWindow().getDecorView(), "Cotton T-shirt"));
    }

    @Test
    public void discountPushWhileTheHomeTabIsOpenShowsTheDiscountBarInsteadOfANotification() {
        signInWithProfile();
        MainActivity activity = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        PandaGcmListenerService service = Robolectric.setupService(PandaGcmListenerService.class);
        // The payload's preload target names the discount info. With the home tab open, this
        // should show the discount bar and post to the discount endpoint, with no notification
        // posted.
        service.onMessageReceived(new RemoteMessage("libverify-sender", Collections.singletonMap("payload",
                "{\"aps\":{\"message\":\"A discount for you\"},\"preload\":{\"target\":\"promoDiscountInfo\"}}")));
        assertTrue(Screens.waitForText(activity, "10% off your next order"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "APPLY"));
        assertTrue(Screens.server().requests().contains("POST /v2/user/discount"));
        android.app.NotificationManager notifications = (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertTrue(org.robolectric.Shadows.shadowOf(notifications).getAllNotifications().isEmpty());
    }

    private static long feedLoads() {
        // Counts every request to the products endpoint in the server's log, whatever its query.
        return Screens.server().requests().stream().filter(r -> r.startsWith("GET /v4/products/")).count();
    }

    /** The session as the login screens leave it: the token and the user's cached profile. */
    private static void signInWithProfile() {
        Screens.signIn();
        // The profile JSON carries USER_ID, which the banner records use as their key prefix.
        new PreferencesStorage(RuntimeEnvironment.getApplication()).setUserProfile("{\"id\":\"" + USER_ID + "\",\"email\":\"anna@example.com\"}");
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> cls) {
        // A one-element array lets the lambda store what it found, because a lambda cannot assign
        // a local variable. waitUntil's result is not checked; assertNotNull names the missing
        // class instead.
        Object[] found = new Object[1];
        Screens.waitUntil(() -> (found[0] = find(activity.getSupportFragmentManager(), cls)) != null);
        assertNotNull(cls.getSimpleName() + " shown", found[0]);
        return (T) found[0];
    }

    /**
     * Depth-first search over the manager's fragments and their child managers that returns the
     * first added instance of cls, or null. Null entries are skipped, and fragments that are not
     * added are neither matched nor searched.
     */
    static Fragment find(FragmentManager fm, Class<?> cls) {
        for (Fragment f : fm.getFragments()) {
            if (f == null) continue;
            if (cls.isInstance(f) && f.isAdded()) return f;
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
