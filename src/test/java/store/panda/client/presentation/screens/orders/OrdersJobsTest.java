/*
 * Robolectric tests of the orders screens: the history with its status tabs and success sheet,
 * cancelling, confirming delivery, rating, prolonging protection and changing a purchase's
 * address. Each test signs in and creates orders through the server's HTTP API with placeOrder, or
 * with shippedOrder for a paid and shipped one. It then opens an activity and waits on texts,
 * views or the server's request log. Sheets are located with find, which OrderDetailsJobsTest also
 * uses along with placeOrder. The tests run on a 2000dp-tall screen configuration, and the @After
 * hook stops the server after every test.
 */
package store.panda.client.presentation.screens.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.addresses.changeaddress.ChangePurchaseAddressActivity;
import store.panda.client.presentation.screens.chat.ChatActivity;
import store.panda.client.presentation.screens.orders.dialog.OrderSuccessBottomSheetFragment;
import store.panda.client.presentation.screens.orders.order.decline.DeclineOrderBottomSheetFragment;
import store.panda.client.presentation.screens.orders.order.delivery.ConfirmReviewOnDeliveryBottomSheetFragment;
import store.panda.client.presentation.screens.orders.order.screen.OrdersHistoryActivity;
import store.panda.client.presentation.screens.orders.order.statuses.OrderStatusListBottomSheetFragment;
import store.panda.client.presentation.screens.orders.protection.OrdersWithAvailableProtectionProlongationActivity;
import store.panda.client.presentation.screens.reviews.createreview.CreateReviewActivity;
import store.panda.client.state.entity.ReviewEntity;

/** Orders: history with status tabs, the success sheet, the actions on the orders of one status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class, qualifiers = "h2000dp")
public class OrdersJobsTest {

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void historyAfterCheckoutShowsTheSuccessSheetAndTheOrderUnderItsStatusTab() {
        Screens.signIn();
        // The order has to exist on the server before the activity opens, because the history
        // loads its list when it starts.
        long orderId = placeOrder("p1", "p1-v1");
        // With the boolean true, the history shows OrderSuccessBottomSheetFragment on opening,
        // which is what the tag lookup below expects.
        AppCompatActivity activity = Screens.open(OrdersHistoryActivity.class,
                OrdersHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication(), true));
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OrderSuccessBottomSheetFragment");
        assertTrue(sheet instanceof OrderSuccessBottomSheetFragment);
        assertTrue(Screens.shows(sheet.getDialog().getWindow().getDecorView(), "Order placed"));
        sheet.getDialog().findViewById(R.id.buttonClose).performClick();
        // Dismissing the sheet is posted to the main looper, and idling the looper runs the
        // removal so that the tag lookup returns null.
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("OrderSuccessBottomSheetFragment"));

        assertTrue(Screens.waitForText(activity, String.valueOf(orderId)));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "Waiting for payment"));
        // The status tabs include a completed tab even while this order still waits for payment.
        assertTrue(Screens.shows(activity.findViewById(R.id.tabLayoutOrderItems), "COMPLETED"));
        // The log entry keeps the list endpoint's trailing slash, so the exact string must match.
        assertTrue(Screens.server().requests().contains("GET /v2/orders/"));

        // The info item of the toolbar opens the status legend served by the back end.
        activity.findViewById(R.id.info).performClick();
        // Runs the pending fragment transaction so that find can see the legend sheet.
        ShadowLooper.idleMainLooper();
        OrderStatusListBottomSheetFragment legend = find(activity.getSupportFragmentManager(), OrderStatusListBottomSheetFragment.class);
        // The legend text comes from the back end after the sheet has opened, so the check polls.
        assertTrue(Screens.waitUntil(() -> Screens.shows(legend.getDialog().getWindow().getDecorView(), "Shipped: the parcel is on its way.")));
        assertTrue(Screens.server().requests().contains("GET /v2/info/statuses/"));
    }

    @Test
    public void cancellingAPurchaseOfTwoShopsInTheSheetCancelsItAndTheListReloads() {
        Screens.signIn();
        // Two pairs of product id and variant id. Going by the test name, they come from two shops
        // and make one purchase.
        placeOrder("p1", "p1-v1", "p4", "p4-v1");
        AppCompatActivity activity = Screens.open(OrdersHistoryActivity.class, OrdersHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // The cancel button may not exist until the list is drawn, so it is checked for null
        // before isShown.
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonCancel) != null && activity.findViewById(R.id.buttonCancel).isShown()));
        activity.findViewById(R.id.buttonCancel).performClick();
        ShadowLooper.idleMainLooper();
        DeclineOrderBottomSheetFragment sheet = find(activity.getSupportFragmentManager(), DeclineOrderBottomSheetFragment.class);
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        assertTrue(Screens.shows(sheetView, "Cancel this order"));
        ((CompoundButton) Screens.findText(sheetView, "Cancel the whole purchase")).setChecked(true);
        // Clicking the slide view submits the cancellation chosen in the sheet.
        sheetView.findViewById(R.id.slideView).performClick();

        // The decline path continues with an id, so only its prefix is matched.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().stream().anyMatch(r -> r.startsWith("PATCH /v2/order/decline/"))));
        // Once the purchase is declined, the reloaded active tab has nothing left to show.
        assertTrue(Screens.waitForText(activity, "No active orders"));
    }

    @Test
    public void confirmingDeliveryInTheSheetMarksTheShippedOrderDeliveredAndItLeavesTheActiveTab() {
        Screens.signIn();
        // shippedOrder puts the order in the shipped state, in which the history offers the
        // confirm-delivery button that openDeliverySheet clicks.
        long orderId = shippedOrder();
        AppCompatActivity activity = Screens.open(OrdersHistoryActivity.class, OrdersHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "I received the order"));
        ConfirmReviewOnDeliveryBottomSheetFragment sheet = openDeliverySheet(activity);
        assertTrue(Screens.shows(sheet.getDialog().getWindow().getDecorView(), "Confirm"));
        sheet.getDialog().findViewById(R.id.buttonConfirm).performClick();

        // The PATCH path includes the order id, so matching the exact path shows that this order
        // was the one confirmed.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("PATCH /v2/orders/" + orderId + "/delivered")));
        // The sheet must remove itself after a successful confirm, before the reloaded list is
        // checked.
        assertTrue(Screens.waitUntil(() -> !sheet.isAdded()));
        assertTrue(Screens.waitForText(activity, "No active orders"));
    }

    @Test
    public void ratingTheDeliveryInTheSheetOpensTheReviewOfTheOrder() {
        Screens.signIn();
        long orderId = shippedOrder();
        AppCompatActivity activity = Screens.open(OrdersHistoryActivity.class, OrdersHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        ConfirmReviewOnDeliveryBottomSheetFragment sheet = openDeliverySheet(activity);
        ((RatingBar) sheet.getDialog().findViewById(R.id.ratingBarCreateReview)).setRating(4);

        Intent review = Screens.nextStarted(activity);
        assertEquals(CreateReviewActivity.class.getName(), review.getComponent().getClassName());
        // The ReviewEntity is read from the extra of the review intent. It must carry this order's
        // id as a string and the chosen score.
        ReviewEntity entity = review.getParcelableExtra("productId");
        assertEquals(String.valueOf(orderId), entity.getOrderId());
        assertEquals(4, entity.getScore());
        assertTrue(Screens.waitUntil(() -> !sheet.isAdded()));
    }

    @Test
    public void aHalfStarRatingInTheSheetOpensTheReviewOnceWithTheStarsRoundedUp() {
        // Rating the delivery three and a half stars opens one review form, with four stars.
        Screens.signIn();
        shippedOrder();
        AppCompatActivity activity = Screens.open(OrdersHistoryActivity.class, OrdersHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        ConfirmReviewOnDeliveryBottomSheetFragment sheet = openDeliverySheet(activity);
        ((RatingBar) sheet.getDialog().findViewById(R.id.ratingBarCreateReview)).setRating(3.5f);

        ReviewEntity entity = Screens.nextStarted(activity).getParcelableExtra("productId");
        // A rating of 3.5 reaches the review form as a score of 4.
        assertEquals(4, entity.getScore());
        assertTrue(Screens.waitUntil(() -> !sheet.isAdded()));
        // After the one review intent has been taken, no second start may be queued, so the
        // half-star rating does not open the form twice.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anActiveTabWhoseCountFailsOffersRetryWhichShowsTheOrders() {
        // When the active tab's counters do not load, the tab shows Retry instead of spinning; Retry shows the orders.
        Screens.signIn();
        long orderId = placeOrder("p1", "p1-v1");
        // failNext with 1 makes the next call to the prolongation counter fail, which leaves the
        // active tab without its counts. Pressing Retry then sends a new request.
        Screens.server().failNext("GET /v2/user/counters/ordersWithAvailableProtectionProlongation", 1);
        AppCompatActivity activity = Screens.open(OrdersHistoryActivity.class, OrdersHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // Polls until the retry button is both inflated and visible.
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonRetry) != null && activity.findViewById(R.id.buttonRetry).isShown()));
        activity.findViewById(R.id.buttonRetry).performClick();
        assertTrue(Screens.waitForText(activity, String.valueOf(orderId)));
    }

    @Test
    public void protectionOfAShippedOrderIsProlongedFromItsOwnList() {
        Screens.signIn();
        long orderId = shippedOrder();
        AppCompatActivity history = Screens.open(OrdersHistoryActivity.class, OrdersHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // The header button appears only after the list loads. Clicking it leads to the screen of
        // orders whose protection can be prolonged, as the intent check below shows.
        assertTrue(Screens.waitUntil(() -> history.findViewById(R.id.buttonHeader) != null));
        history.findViewById(R.id.buttonHeader).performClick();
        Intent next = Screens.nextStarted(history);
        assertEquals(OrdersWithAvailableProtectionProlongationActivity.class.getName(), next.getComponent().getClassName());

        // The captured intent is used to open the second screen, so that screen gets the arguments
        // the history gave it.
        AppCompatActivity activity = Screens.open(OrdersWithAvailableProtectionProlongationActivity.class, next);
        assertTrue(Screens.waitForText(activity, "PROLONG BY 30 DAYS"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "Extend protection"));
        ((View) Screens.findText(activity.getWindow().getDecorView(), "PROLONG BY 30 DAYS").getParent()).performClick();
        // The row waits in its pending state while the back end prolongs the protection.
        assertTrue(activity.findViewById(R.id.skeletonStubView).isShown());
        // The prolongation request names the order id in its path.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("PATCH /v2/orders/" + orderId + "/prolongateProtection")));
        // The back end's answer replaces the pending state in the row.
        assertTrue(Screens.waitForText(activity, "Protection prolonged"));
    }

    @Test
    public void theAddressOfAPurchaseIsChangedToAnotherSavedOne() {
        Screens.signIn();
        // Saves a delivery profile for the signed-in user through the same API, giving the
        // change-address list an entry with Bauman street to pick.
        call("POST", "v2/user/deliveryProfiles", "{\"firstName\":\"Anna\",\"lastName\":\"Smith\",\"phone\":\"+79990000001\",\"country\":\"RU\","
                + "\"city\":\"Kazan\",\"street\":\"Bauman street\",\"houseNumber\":\"5\"}", Screens.server().tokenOf("anna@example.com"));
        placeOrder("p1", "p1-v1");
        AppCompatActivity history = Screens.open(OrdersHistoryActivity.class, OrdersHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // The change-address button is polled until it is inflated and visible.
        assertTrue(Screens.waitUntil(() -> history.findViewById(R.id.buttonChangeAddress) != null && history.findViewById(R.id.buttonChangeAddress).isShown()));
        history.findViewById(R.id.buttonChangeAddress).performClick();
        Intent change = Screens.nextStarted(history);
        assertEquals(ChangePurchaseAddressActivity.class.getName(), change.getComponent().getClassName());

        AppCompatActivity activity = Screens.open(ChangePurchaseAddressActivity.class, change);
        assertTrue(Screens.waitForText(activity, "Bauman street"));
        View row = Screens.findText(activity.getWindow().getDecorView(), "Bauman street");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        activity.findViewById(R.id.buttonApply).performClick();
        // Applying the choice finishes the change screen once the back end has answered.
        assertTrue(Screens.waitUntil(() -> activity.isFinishing()));
        // The order id sits inside the path, so the request is matched by its prefix and suffix.
        assertTrue(Screens.server().requests().stream().anyMatch(r -> r.startsWith("POST /v2/orders/") && r.endsWith("/changeAddress")));

        // The change screen's result code and data are handed to the history by hand through its
        // shadow. The history then shows a dialog with the new address.
        Shadows.shadowOf(history).receiveResult(change, Shadows.shadowOf(activity).getResultCode(), Shadows.shadowOf(activity).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Address changed"));
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bauman street"));
    }

    @Test
    public void aCancelTheBackEndRefusesOffersSupportAndOpensTheChat() {
        Screens.signIn();
        long orderId = placeOrder("p1", "p1-v1");
        AppCompatActivity activity = Screens.open(OrdersHistoryActivity.class, OrdersHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonCancel) != null && activity.findViewById(R.id.buttonCancel).isShown()));
        // The order is paid and shipped only after the list shows its cancel button, so the screen
        // still offers cancelling while the back end now refuses it.
        Screens.server().markPaid(orderId);
        Screens.server().setOrderStatus(orderId, "shipped");
        activity.findViewById(R.id.buttonCancel).performClick();
        ShadowLooper.idleMainLooper();
        // Cancelling this single order asks for confirmation in an AlertDialog, not in the sheet
        // used for the two-shop purchase.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.shows(confirm.getWindow().getDecorView(), "Cancel this order?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Polls until the newest dialog is showing and offers support, which is the screen's
        // answer to the refused decline.
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Contact support")));
        assertTrue(Screens.server().requests().stream().anyMatch(r -> r.startsWith("PATCH /v2/order/decline/")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button of the support dialog is the one that opens the chat.
        assertEquals(ChatActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void aDeliveryTheBackEndRefusesShowsTheErrorAndClosesTheSheet() {
        Screens.signIn();
        long orderId = shippedOrder();
        AppCompatActivity activity = Screens.open(OrdersHistoryActivity.class, OrdersHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        ConfirmReviewOnDeliveryBottomSheetFragment sheet = openDeliverySheet(activity);
        // Marking the order delivered on the server after the sheet has opened makes the confirm
        // request fail.
        Screens.server().setOrderStatus(orderId, "delivered");
        sheet.getDialog().findViewById(R.id.buttonConfirm).performClick();
        assertTrue(Screens.waitForText(activity, "Could not confirm delivery"));
        assertTrue(Screens.waitUntil(() -> !sheet.isAdded()));
    }

    @Test
    public void aProlongationTheBackEndRefusesShowsItsMessage() {
        Screens.signIn();
        long orderId = shippedOrder();
        AppCompatActivity activity = Screens.open(OrdersWithAvailableProtectionProlongationActivity.class,
                OrdersWithAvailableProtectionProlongationActivity.Companion.createIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(activity, "PROLONG BY 30 DAYS"));
        // Changing the status after the list has loaded makes the prolongation request fail on the
        // server.
        Screens.server().setOrderStatus(orderId, "delivered");
        ((View) Screens.findText(activity.getWindow().getDecorView(), "PROLONG BY 30 DAYS").getParent()).performClick();
        assertTrue(Screens.waitForText(activity, "Protection of this order cannot be prolonged"));
        // The row leaves its pending state and offers the prolongation again.
        assertTrue(Screens.waitForText(activity, "PROLONG BY 30 DAYS"));
    }

    /** An order of the seeded user, paid and shipped by the shop; returns its id. */
    private static long shippedOrder() {
        // Orders product p5, then marks the order paid on the server and afterwards shipped.
        long orderId = placeOrder("p5", "p5-v1");
        Screens.server().markPaid(orderId);
        Screens.server().setOrderStatus(orderId, "shipped");
        return orderId;
    }

    private static ConfirmReviewOnDeliveryBottomSheetFragment openDeliverySheet(AppCompatActivity activity) {
        // Waits for the history's confirm button, clicks it and flushes the fragment transaction
        // before looking up the delivery sheet.
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonConfirm) != null && activity.findViewById(R.id.buttonConfirm).isShown()));
        activity.findViewById(R.id.buttonConfirm).performClick();
        ShadowLooper.idleMainLooper();
        return find(activity.getSupportFragmentManager(), ConfirmReviewOnDeliveryBottomSheetFragment.class);
    }

    /** The first fragment of the class under the manager or any of its children, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> cls) {
        // The search is depth first: each fragment is tested before its children, and later
        // siblings are tested only after the whole subtree of an earlier one.
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) return (T) f;
            // Children are searched only under fragments that are added. Other fragments are
            // checked by class alone.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** Places an order of the given products (id, variant id pairs) through the stand-in's cart, as the checkout does; returns the last order id. */
    public static long placeOrder(String... productAndVariantIds) {
        // Every call is made with the seeded user's token, taken from the server.
        String token = Screens.server().tokenOf("anna@example.com");
        // The arguments are read in pairs. For example, placeOrder("p1","p1-v1","p4","p4-v1") adds
        // one of each item in the passes i=0 and i=2. An odd count makes the read at i + 1 go out
        // of range.
        for (int i = 0; i < productAndVariantIds.length; i += 2) {
            call("PATCH", "v2/cart/", "{\"operation\":\"inc\",\"productId\":\"" + productAndVariantIds[i] + "\",\"productVariantId\":\"" + productAndVariantIds[i + 1] + "\",\"amount\":1}", token);
        }
        // Checks out the whole cart with an empty JSON body.
        call("POST", "v2/order/", "{}", token);
        List<Long> ids = Screens.server().orderIds(token);
        // The last id of the user's order list is returned. If the list is empty, get(-1) throws.
        return ids.get(ids.size() - 1);
    }

    private static void call(String method, String path, String body, String token) {
        try {
            // A new HttpClient is built for each call. The token goes in the auth-token header and
            // the body is sent as JSON with the given method, which also covers PATCH.
            HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(Screens.server().apiUrl() + path))
                    .header("auth-token", token).header("Content-Type", "application/json")
                    .method(method, HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
            // Any status of 400 or more stops the test, with the method, the path and the response
            // body in the message.
            if (r.statusCode() >= 400) throw new IllegalStateException(method + " " + path + ": " + r.body());
        } catch (java.io.IOException | InterruptedException e) {
            // Checked I/O and interruption errors are wrapped, so callers need not declare them.
            throw new IllegalStateException(e);
        }
    }
}
