/*
 * Opens ShopActivity for a shop id under Robolectric and checks the page's content, its toolbar
 * menu actions, the legal-info and verification sheets, and the error view for an unknown id. Menu
 * items are run through the toolbar's menu by id rather than by clicking views. Results are read
 * from the text shown and from the requests logged by the server Screens provides, which is
 * stopped after every test.
 */
package store.panda.client.presentation.screens.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.reviews.productshopreviews.ProductOrShopReviewsActivity;

/** The shop page and its sheets, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class ShopJobsTest {

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /** As the product card and the lists open a shop: createStartIntent with the shop id. */
    private static ShopActivity openShop(String id) {
        // The wait's result is not asserted here. Tests that need the page loaded assert on its
        // content afterwards.
        ShopActivity activity = Screens.open(ShopActivity.class, ShopActivity.createStartIntent(RuntimeEnvironment.getApplication(), id));
        Screens.waitForText(activity, "Blue Fox Store");
        return activity;
    }

    private static void menu(ShopActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction runs the item's action as a tap would, with no flags.
        toolbar.getMenu().performIdentifierAction(id, 0);
        // The condition is true at once. Callers that depend on what the action does still wait
        // for it themselves.
        Screens.waitUntil(() -> true);
    }

    @Test
    public void shopPageShowsTheShopAndItsProducts() {
        ShopActivity activity = openShop("s1");
        // textViewOrdersCount shows the review count, here "1 review".
        assertTrue(Screens.shows(activity.findViewById(R.id.textViewOrdersCount), "1 review"));
        assertTrue(Screens.shows(activity.findViewById(R.id.tabLayoutCategories), "Clothes"));
        assertTrue(Screens.waitForText(activity, "Striped T-shirt"));
        assertTrue(Screens.server().requests().contains("GET /v2/shop/s1"));
        // The rating panel opens the shop's reviews screen.
        activity.findViewById(R.id.viewRatingPanel).performClick();
        assertEquals(ProductOrShopReviewsActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void favouriteShopIsRemovedThenAddedAgain() {
        Screens.signIn();
        ShopActivity activity = openShop("s1");
        // The shop starts as a favourite of the signed-in user, so the first toggle sends a DELETE
        // and the second sends a POST to add it again.
        menu(activity, R.id.action_favorite);
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("DELETE /v2/favourite/")));
        menu(activity, R.id.action_favorite);
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("POST /v2/favourite/")));
    }

    @Test
    public void favouriteShopRefusedWithoutASessionShowsTheBackEndsError() {
        // Without a sign-in the add request still goes out, and the "Unauthorized" message it gets
        // back is shown on the page.
        ShopActivity activity = openShop("s1");
        menu(activity, R.id.action_favorite);
        assertTrue(Screens.waitForText(activity, "Unauthorized"));
        assertTrue(Screens.server().requests().contains("POST /v2/favourite/"));
    }

    @Test
    public void legalInfoAndVerificationSheetsOpen() {
        ShopActivity activity = openShop("s1");
        menu(activity, R.id.action_legal_info);
        assertTrue(Screens.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ShopLegalInfoBottomSheetFragment") != null));
        ShopLegalInfoBottomSheetFragment legal = (ShopLegalInfoBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("ShopLegalInfoBottomSheetFragment");
        assertTrue(Screens.waitUntil(() -> Screens.shows(legal.getView(), "Blue Fox Ltd")));
        // Tapping the name while the legal sheet is open brings up the verification sheet under
        // its own tag.
        activity.findViewById(R.id.textViewName).performClick();
        assertTrue(Screens.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ShopVerificationBottomSheetFragment") instanceof ShopVerificationBottomSheetFragment));
        assertTrue(Screens.waitUntil(() -> Screens.shows(activity.getSupportFragmentManager().findFragmentByTag("ShopVerificationBottomSheetFragment").getView(), "Verified shop")));
    }

    @Test
    public void unknownShopShowsTheErrorView() {
        // The server does not know s404, so the page shows its retry button and hides the
        // favourite menu item.
        ShopActivity activity = Screens.open(ShopActivity.class, ShopActivity.createStartIntent(RuntimeEnvironment.getApplication(), "s404"));
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonRetry).isShown()));
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_favorite).isVisible());
    }
}
