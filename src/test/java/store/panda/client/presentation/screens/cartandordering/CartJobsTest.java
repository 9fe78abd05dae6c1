/*
 * Runs cart and checkout flows under Robolectric against the server Screens runs, on a 360dp by
 * 1280dp screen. Setup bypasses the UI: addToCart, patchCart, linkCard and the direct
 * delivery-profile requests shape the seeded user's cart, cards and addresses over HTTP with that
 * user's token from Screens.server().tokenOf. Then the cart activity is opened and driven by taps,
 * menu actions and dialog buttons. Checks read the "Order for N $" total, dialog texts, the next
 * started intent and the server's request log. Counting logged PATCH requests tells the setup call
 * apart from changes the screen itself sent.
 */
package store.panda.client.presentation.screens.cartandordering;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.addresses.addressedit.AddressEditActivity;
import store.panda.client.presentation.screens.addresses.addresslist.AddressListActivity;
import store.panda.client.presentation.screens.bonuses.promo.PromoActivity;
import store.panda.client.presentation.screens.cartandordering.payment.PaymentActivity;

/** Cart and checkout jobs against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class, qualifiers = "w360dp-h1280dp")
public class CartJobsTest {

    @After
    public void stopServer() {
        // Stops the server after each test, so carts and cards set up by one test do not carry
        // into the next.
        Screens.stopServer();
    }

    /** Puts a product into the seeded user's cart, as the product screen's "add to cart" does. */
    private static void addToCart(String productId, int amount) throws Exception {
        patchCart("{\"operation\":\"set\",\"productId\":\"" + productId + "\",\"amount\":" + amount + "}");
    }

    /** Sends one cart change of the seeded user to the stand-in, as the app's cart requests do. */
    private static void patchCart(String json) throws Exception {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        new OkHttpClient().newCall(new Request.Builder().url(Screens.server().url() + "v2/cart/").patch(body)
                .header("auth-token", Screens.server().tokenOf("anna@example.com")).build()).execute().close();
    }

    /** Links a card to the seeded user, as the card page does when its form is sent. */
    private static void linkCard(String number) throws Exception {
        // Redirects are off, so sending the card form stops at the server's answer and is not
        // followed.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        String answer = client.newCall(new Request.Builder().url(Screens.server().url() + "v2/user/creditCards")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}"))
                .header("auth-token", Screens.server().tokenOf("anna@example.com")).build()).execute().body().string();
        // The card request answers with data.paymentLink, the page whose form then gets the card
        // number and due date.
        String page = new com.google.gson.JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get("paymentLink").getAsString();
        client.newCall(new Request.Builder().url(page).post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                "number=" + number + "&dueDate=12%2F30")).build()).execute().close();
    }

    private static CartActivity openCart(int mode) {
        // The mode is passed straight to the start intent; every test here uses 0, and the last
        // argument is always false.
        return Screens.open(CartActivity.class, CartActivity.createStartIntent(RuntimeEnvironment.getApplication(), mode, false));
    }

    @Test
    public void cartShowsItemsAndRecomputesTheTotalWhenTheQuantityChanges() throws Exception {
        Screens.signIn();
        addToCart("p1", 2);
        CartActivity cart = openCart(0);
        assertTrue(Screens.waitForText(cart, "Cotton T-shirt"));
        // p1 at 2 gives 24 $, so one costs 12 $; after the increment 3 × 12 = 36 $.
        assertTrue(Screens.waitForText(cart, "Order for 24 $"));
        assertTrue(Screens.shows(cart.findViewById(R.id.layoutProductInfo), "Cotton T-shirt"));
        cart.findViewById(R.id.imageButtonInc).performClick();
        assertTrue(Screens.waitForText(cart, "Order for 36 $"));
        assertTrue(Screens.shows(cart.findViewById(R.id.textViewAmount), "3"));
        // Two PATCHes: one from addToCart, one from the screen's increment.
        assertEquals(2, Collections.frequency(Screens.server().requests(), "PATCH /v2/cart/"));
    }

    @Test
    public void checkoutCreatesAnOrderAndOpensItsPaymentPage() throws Exception {
        Screens.signIn();
        addToCart("p1", 1);
        CartActivity cart = openCart(0);
        assertTrue(Screens.waitForText(cart, "Order for 12 $"));
        cart.findViewById(R.id.buttonOrder).performClick();
        // The order button creates the order first (the POST checked below) and then starts the
        // payment screen.
        Intent payment = Screens.nextStarted(cart);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertTrue(Screens.server().requests().contains("POST /v2/order/"));
    }

    @Test
    public void orderingWithASavedCardAndADonationOpensThePaymentPage() throws Exception {
        Screens.signIn();
        linkCard("4111111111111111");
        addToCart("p1", 1);
        CartActivity cart = openCart(0);
        assertTrue(Screens.waitForText(cart, "Order for 12 $"));
        // The linked card appears by its last digits, next to the option to pay with a new card.
        assertTrue(Screens.waitForText(cart, "1111"));
        assertTrue(Screens.shows(cart.findViewById(R.id.recyclerView), "Pay with a new card"));
        // A bank card lets the charity donations be chosen; the one chosen is added to the total.
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // Scrolls to the last item so the donation row is laid out and its text can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Screens.waitUntil(() -> Screens.shows(cart.findViewById(R.id.recyclerViewDonations), "3 $")));
        View donation = Screens.findText(cart.findViewById(R.id.recyclerViewDonations), "3 $");
        while (!donation.hasOnClickListeners()) donation = (View) donation.getParent();
        donation.performClick();
        // A 3 $ donation on the 12 $ cart gives 15 $.
        assertTrue(Screens.waitForText(cart, "Order for 15 $"));
        cart.findViewById(R.id.buttonOrder).performClick();
        Intent payment = Screens.nextStarted(cart);
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
    }

    @Test
    public void orderingACartChangedElsewhereShowsTheOutdatedCartError() throws Exception {
        Screens.signIn();
        addToCart("p1", 1);
        CartActivity cart = openCart(0);
        assertTrue(Screens.waitForText(cart, "Order for 12 $"));
        // Added behind the screen's back, so the cart shown no longer matches the server's.
        // Ordering is refused with the outdated-cart message and no order is created for the user.
        addToCart("p4", 1);
        cart.findViewById(R.id.buttonOrder).performClick();
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The cart has changed; please check it again")));
        assertTrue(Screens.server().orderIds(Screens.server().tokenOf("anna@example.com")).isEmpty());
    }

    @Test
    public void deletingTheSelectedItemsLeavesTheOthersAndRecomputesTheTotal() throws Exception {
        Screens.signIn();
        addToCart("p1", 2);
        addToCart("p4", 1);
        // Unselecting shop s2 leaves p4 unselected, so the total counts only p1: 2 × 12 = 24 $.
        patchCart("{\"operation\":\"unselect\",\"shopId\":\"s2\"}");
        CartActivity cart = openCart(0);
        assertTrue(Screens.waitForText(cart, "Order for 24 $"));
        Toolbar toolbar = cart.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_delete_items, 0);
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitUntil(() -> Screens.findText(cart.getWindow().getDecorView(), "Cotton T-shirt") == null));
        assertTrue(Screens.shows(cart.getWindow().getDecorView(), "Silicone phone case"));
        toolbar.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        // After p1 is removed, select-all leaves only p4, whose 5 $ becomes the total.
        assertTrue(Screens.waitForText(cart, "Order for 5 $"));
        assertTrue(Screens.server().requests().contains("DELETE /v2/cart/productsV2"));
    }

    @Test
    public void deletingEveryItemShowsTheEmptyCart() throws Exception {
        Screens.signIn();
        addToCart("p1", 1);
        CartActivity cart = openCart(0);
        assertTrue(Screens.waitForText(cart, "Order for 12 $"));
        ((Toolbar) cart.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_delete_items, 0);
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removing the only item switches the screen to its empty view.
        assertTrue(Screens.waitUntil(() -> cart.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE));
        assertEquals(null, Screens.findText(cart.getWindow().getDecorView(), "Cotton T-shirt"));
    }

    @Test
    public void aPromoCodeEnteredFromTheCartTotalsIsAppliedAndTheCartReloads() throws Exception {
        Screens.signIn();
        addToCart("p1", 1);
        CartActivity cart = openCart(0);
        assertTrue(Screens.waitForText(cart, "Order for 12 $"));
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Screens.waitUntil(() -> cart.findViewById(R.id.viewEnterPromocode) != null));
        assertTrue(Screens.shows(cart.findViewById(R.id.viewEnterPromocode), "Enter a promo code"));
        cart.findViewById(R.id.viewEnterPromocode).performClick();
        Intent promoIntent = Screens.nextStarted(cart);
        PromoActivity promo = Screens.open(PromoActivity.class, promoIntent);
        ((EditText) promo.findViewById(R.id.editTextPromoCode)).setText("WELCOME100");
        promo.findViewById(R.id.buttonEnterPromoCode).performClick();
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "100 points added")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitUntil(promo::isFinishing));
        // The count of cart loads is taken before the result is delivered, so exactly one reload
        // must follow the promo screen's result.
        int loads = Collections.frequency(Screens.server().requests(), "GET /v2/cart/");
        // Robolectric does not deliver results on its own; the promo screen's code and intent are
        // handed to the cart by hand.
        Shadows.shadowOf(cart).receiveResult(promoIntent, Shadows.shadowOf(promo).getResultCode(), Shadows.shadowOf(promo).getResultIntent());
        assertTrue(Screens.waitUntil(() -> Collections.frequency(Screens.server().requests(), "GET /v2/cart/") == loads + 1));
        assertTrue(Screens.server().requests().contains("POST /v2/user/promocode"));
    }

    @Test
    public void choosingTheCourierForAnItemAddsItsDeliveryPriceToTheTotal() throws Exception {
        Screens.signIn();
        addToCart("p1", 1);
        CartActivity cart = openCart(0);
        assertTrue(Screens.waitForText(cart, "Order for 12 $"));
        cart.findViewById(R.id.textViewDelivery).performClick();
        // The delivery sheet is a child of the cart fragment, so it is looked up in that
        // fragment's child manager, not the activity's.
        Fragment cartFragment = cart.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CartFragment).findFirst().get();
        assertTrue(Screens.waitUntil(() -> cartFragment.getChildFragmentManager().findFragmentByTag("DeliveryBottomSheetFragment") != null));
        View sheet = cartFragment.getChildFragmentManager().findFragmentByTag("DeliveryBottomSheetFragment").getView();
        assertTrue(Screens.waitUntil(() -> Screens.shows(sheet, "Courier")));
        View courier = Screens.findText(sheet, "Courier");
        while (!courier.hasOnClickListeners()) courier = (View) courier.getParent();
        courier.performClick();
        // Choosing the courier adds 5 $ delivery to the 12 $ item, giving 17 $, through one more
        // PATCH (2 in all).
        assertTrue(Screens.waitForText(cart, "Order for 17 $"));
        assertEquals(2, Collections.frequency(Screens.server().requests(), "PATCH /v2/cart/"));
    }

    @Test
    public void theDeliveryAddressIsPickedFromTheAddressListAndTheCartShowsIt() throws Exception {
        Screens.signIn();
        addToCart("p1", 1);
        // Adds a second profile over HTTP, which the cart then shows as the delivery address.
        RequestBody address = RequestBody.create(MediaType.parse("application/json"), "{\"firstName\":\"Anna\",\"lastName\":\"Smith\","
                + "\"phone\":\"+79990000001\",\"country\":\"RU\",\"city\":\"Kazan\",\"street\":\"Baumana street\",\"houseNumber\":\"5\"}");
        new OkHttpClient().newCall(new Request.Builder().url(Screens.server().url() + "v2/user/deliveryProfiles").post(address)
                .header("auth-token", Screens.server().tokenOf("anna@example.com")).build()).execute().close();
        CartActivity cart = openCart(0);
        assertTrue(Screens.waitForText(cart, "Baumana street"));
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // The address row opens the address list for picking; picking a row there finishes the
        // list and sends the changeAddress POST.
        rowOf(Screens.findText(list, "Baumana street")).performClick();
        Intent pick = Screens.nextStarted(cart);
        AddressListActivity addresses = Screens.open(AddressListActivity.class, pick);
        assertTrue(Screens.waitForText(addresses, "Tverskaya street"));
        rowOf(Screens.findText(addresses.getWindow().getDecorView(), "Tverskaya street")).performClick();
        assertTrue(Screens.waitUntil(addresses::isFinishing));
        assertTrue(Screens.server().requests().contains("POST /v2/orders/changeAddress"));
        // A freshly opened cart must show the picked address, so the change is read back from the
        // server.
        assertTrue(Screens.waitForText(openCart(0), "Tverskaya street"));
    }

    @Test
    public void deleteWithNothingSelectedShowsTheNoItemsMessageAndSendsNothing() throws Exception {
        Screens.signIn();
        addToCart("p1", 1);
        CartActivity cart = openCart(0);
        assertTrue(Screens.waitForText(cart, "Order for 12 $"));
        Toolbar toolbar = cart.findViewById(R.id.toolbar);
        // All items start selected, so select-all here unselects them. The wait needs the second
        // PATCH and the hidden totals bar before delete is tried.
        toolbar.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        assertTrue(Screens.waitUntil(() -> Collections.frequency(Screens.server().requests(), "PATCH /v2/cart/") == 2
                && cart.findViewById(R.id.totalsBottomViewContainer).getVisibility() != View.VISIBLE));
        toolbar.getMenu().performIdentifierAction(R.id.action_delete_items, 0);
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No items are selected")));
        // With nothing selected, delete shows the message and sends no DELETE.
        assertTrue(!Screens.server().requests().contains("DELETE /v2/cart/productsV2"));
    }

    @Test
    public void incrementingAnItemAtItsStockShowsTheLimitAndSendsNothing() throws Exception {
        Screens.signIn();
        addToCart("p7", 2);
        CartActivity cart = openCart(0);
        // p7 at 2 gives 40 $, so one costs 20 $; at that amount the stock limit is reached.
        assertTrue(Screens.waitForText(cart, "Order for 40 $"));
        cart.findViewById(R.id.imageButtonInc).performClick();
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "You cannot add more of this item")));
        // Only the PATCH from addToCart was sent; the refused increment adds none.
        assertEquals(1, Collections.frequency(Screens.server().requests(), "PATCH /v2/cart/"));
    }

    @Test
    public void aCartThatFailsToLoadShowsTheRetryWhichLoadsIt() throws Exception {
        Screens.signIn();
        addToCart("p1", 1);
        // Only the next cart load fails, so the retry's load succeeds and shows the 12 $ total.
        Screens.server().failNext("GET /v2/cart/", 1);
        CartActivity cart = openCart(0);
        assertTrue(Screens.waitUntil(() -> cart.findViewById(R.id.buttonRetry).isShown()));
        cart.findViewById(R.id.buttonRetry).performClick();
        assertTrue(Screens.waitForText(cart, "Order for 12 $"));
    }

    @Test
    public void orderingWithoutADeliveryAddressOpensTheNewAddressEditor() throws Exception {
        Screens.signIn();
        addToCart("p1", 1);
        Response list = new OkHttpClient().newCall(new Request.Builder().url(Screens.server().url() + "v2/user/deliveryProfiles")
                .header("auth-token", Screens.server().tokenOf("anna@example.com")).build()).execute();
        // The seeded user's one address id is taken from the profiles list (an "a" plus digits)
        // and deleted, leaving the user with no address.
        Matcher id = Pattern.compile("\"id\":\"(a[0-9]+)\"").matcher(list.body().string());
        assertTrue(id.find());
        RequestBody ids = RequestBody.create(MediaType.parse("application/json"), "{\"ids\":[\"" + id.group(1) + "\"]}");
        new OkHttpClient().newCall(new Request.Builder().url(Screens.server().url() + "v2/user/deliveryProfiles").delete(ids)
                .header("auth-token", Screens.server().tokenOf("anna@example.com")).build()).execute().close();
        CartActivity cart = openCart(0);
        assertTrue(Screens.waitForText(cart, "Order for 12 $"));
        cart.findViewById(R.id.buttonOrder).performClick();
        Intent next = Screens.nextStarted(cart);
        assertEquals(AddressEditActivity.class.getName(), next.getComponent().getClassName());
        // With no address, ordering opens the editor for a new address and creates no order.
        assertTrue(!Screens.server().requests().contains("POST /v2/order/"));
    }

    /** The list row that holds the view (the row, not its text, takes the tap). */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
