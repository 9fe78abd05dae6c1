/*
 * Drives the main screen opened on its favourites tab under Robolectric and checks it against the
 * server that Screens runs. Each test but the last signs in, opens the screen through
 * openFavourites and waits for the product and shop texts that the server answers with. It then
 * taps views and asserts on what is shown and on the server's recorded request lines, such as "GET
 * /v4/favourite/products". shopsPage climbs from the shop's name to its row, which the click and
 * removal tests act on.
 */
package store.panda.client.presentation.screens.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.shop.ShopActivity;
import store.panda.client.presentation.util.MainTab;

/** The favourites tab: wishlist products and favourite shops, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class FavouriteJobsTest {

    /**
     * Runs after every test, whether it passed or failed, so no server is left running into the
     * next one.
     */
    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /** As the favourites shortcut and push open it: the main screen on its favourites tab. */
    private static Activity openFavourites() {
        return Screens.open(MainActivity.class, MainActivity.createStartIntentNewTask(RuntimeEnvironment.getApplication(), MainTab.TAB_FAVOURITE));
    }

    /**
     * Takes the first view in the favourites pager that shows "Blue Fox Store" and walks up its
     * parents until one has the shop-row id. It returns null if the text is absent or no ancestor
     * has that id. Callers use the result directly, so they wait for the text first.
     */
    private static View shopsPage(Activity activity) {
        View found = Screens.findText(activity.findViewById(R.id.viewPagerFavourite), "Blue Fox Store");
        while (found != null && found.getId() != R.id.viewFavoriteShop) found = (View) found.getParent();
        return found;
    }

    @Test
    public void favouritesShowWishlistProductsAndShopsInTabs() {
        Screens.signIn();
        Activity activity = openFavourites();
        assertTrue(Screens.waitForText(activity, "Summer dress"));
        assertTrue(Screens.waitForText(activity, "Blue Fox Store"));
        assertTrue(Screens.shows(activity.findViewById(R.id.tabLayout), activity.getString(R.string.favorite_tab_shops)));
        // containsAll only checks that both request lines occur, in any order and any number of
        // times.
        assertTrue(Screens.server().requests().containsAll(java.util.Arrays.asList("GET /v4/favourite/products", "GET /v2/favourite/shops")));
    }

    @Test
    public void shopRowOpensTheShop() {
        Screens.signIn();
        Activity activity = openFavourites();
        Screens.waitForText(activity, "Blue Fox Store");
        // Under Robolectric the tap only records the start intent, so the test checks the intent's
        // target class rather than a new screen.
        shopsPage(activity).performClick();
        Intent next = Screens.nextStarted(activity);
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void removingTheLastShopUpdatesTheTab() {
        Screens.signIn();
        Activity activity = openFavourites();
        Screens.waitForText(activity, "Blue Fox Store");
        // The heart is looked up inside the shop row, so the tap removes that shop and not a
        // product.
        shopsPage(activity).findViewById(R.id.imageViewFavorite).performClick();
        // List.contains uses equals, so the recorded line must be exactly "DELETE /v2/favourite/",
        // with nothing after the slash.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("DELETE /v2/favourite/")));
        assertTrue(Screens.waitUntil(() -> !Screens.shows(activity.findViewById(R.id.viewPagerFavourite), "Blue Fox Store")));
        assertTrue(Screens.waitForText(activity, "Summer dress"));
        // isShown is also false when any ancestor is hidden, so this checks that the tab strip is
        // not visible on screen at all.
        assertFalse(activity.findViewById(R.id.tabLayout).isShown());
    }

    @Test
    public void removingTheLastProductLeavesTheShops() {
        Screens.signIn();
        Activity activity = openFavourites();
        Screens.waitForText(activity, "Summer dress");
        // findViewById returns the first product heart in the view tree.
        activity.findViewById(R.id.imageButtonProductFavourite).performClick();
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("DELETE /v2/favourite/")));
        assertTrue(Screens.waitUntil(() -> !Screens.shows(activity.findViewById(R.id.viewPagerFavourite), "Summer dress")));
        assertTrue(Screens.waitForText(activity, "Blue Fox Store"));
    }

    @Test
    public void favouritesRefusedWithoutASessionShowTheErrorViewAndRetry() {
        // There is no signIn call, so the favourites request goes out without a session and the
        // screen ends on its retry button.
        Activity activity = openFavourites();
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonRetry).isShown()));
        // Counting before the tap means the later check passes only on a new request: if one
        // request was already made, the count must reach two.
        int asked = java.util.Collections.frequency(Screens.server().requests(), "GET /v4/favourite/products");
        activity.findViewById(R.id.buttonRetry).performClick();
        assertTrue(Screens.waitUntil(() -> java.util.Collections.frequency(Screens.server().requests(), "GET /v4/favourite/products") > asked));
    }
}
