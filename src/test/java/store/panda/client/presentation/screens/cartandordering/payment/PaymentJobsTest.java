/*
 * Robolectric tests of the path from cart to card payment. orderFromTheCart signs in, puts one
 * product into the cart with a direct PATCH to the test server, opens the cart, taps the order
 * button and opens the PaymentActivity the cart started. Robolectric's WebView does not load
 * pages, so followRedirect requests the page's URL itself and passes the redirect target to the
 * screen's WebViewClient as a page start. Each test then checks either the "Payment failed" dialog
 * or the hand-off to the orders history, and the server is stopped after every test.
 */
package store.panda.client.presentation.screens.cartandordering.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;
import java.net.HttpURLConnection;
import java.net.URL;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.cartandordering.CartActivity;
import store.panda.client.presentation.screens.orders.order.screen.OrdersHistoryActivity;

/** Card payment on the back-end stand-in's payment page, reached from the cart's order button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class, qualifiers = "w360dp-h1280dp")
public class PaymentJobsTest {

    /**
     * Runs after each test, whether it passed or failed, so the server reached through Screens
     * does not carry one test's cart or purchases into the next.
     */
    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /** A product in the signed-in user's cart, ordered from the cart screen: the payment screen it opens. */
    private static PaymentActivity orderFromTheCart() throws Exception {
        Screens.signIn();
        // Sets product p1 to amount 1 in the signed-in user's cart, using that user's token, so
        // the cart screen has an order to place; the response is closed without being read.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"operation\":\"set\",\"productId\":\"p1\",\"amount\":1}");
        new OkHttpClient().newCall(new Request.Builder().url(Screens.server().url() + "v2/cart/").patch(body)
                .header("auth-token", Screens.server().tokenOf("anna@example.com")).build()).execute().close();
        CartActivity cart = Screens.open(CartActivity.class, CartActivity.createStartIntent(RuntimeEnvironment.getApplication(), 0, false));
        // Waiting for the cart total means the order button below is clicked only after the cart
        // has loaded its contents.
        assertTrue(Screens.waitForText(cart, "Order for 12 $"));
        cart.findViewById(R.id.buttonOrder).performClick();
        // The payment screen is built from the intent the cart actually started, so it runs with
        // the order the cart created.
        return Screens.open(PaymentActivity.class, Screens.nextStarted(cart));
    }

    /** What the WebView does with the page it loaded: follows the page's redirect and reports where it lands (returned). */
    private static String followRedirect(PaymentActivity payment) throws Exception {
        WebView webView = payment.findViewById(R.id.webView);
        // The connection is opened on the URL the screen last gave the WebView, which is the
        // payment page for this purchase.
        HttpURLConnection page = (HttpURLConnection) new URL(Shadows.shadowOf(webView).getLastLoadedUrl()).openConnection();
        // Redirects are not followed, so the first response's Location header can be read;
        // getHeaderField is what sends the request.
        page.setInstanceFollowRedirects(false);
        String location = page.getHeaderField("Location");
        page.disconnect();
        // The redirect target is handed to the screen's WebViewClient as a page start, which is
        // how the screen learns where the payment ended; the favicon is null.
        Shadows.shadowOf(webView).getWebViewClient().onPageStarted(webView, location, null);
        return location;
    }

    /**
     * Takes the purchase id from the last path segment of the payment page URL: for ".../pay/42"
     * it returns 42, and parseLong throws if that segment is not numeric.
     */
    private static long purchaseOf(PaymentActivity payment) {
        String link = Shadows.shadowOf((WebView) payment.findViewById(R.id.webView)).getLastLoadedUrl();
        return Long.parseLong(link.substring(link.lastIndexOf('/') + 1));
    }

    @Test
    public void unpaidOrderEndsOnThePaymentFailedDialog() throws Exception {
        PaymentActivity payment = orderFromTheCart();
        assertTrue(Shadows.shadowOf((WebView) payment.findViewById(R.id.webView)).getLastLoadedUrl().startsWith(Screens.server().url()));
        String failPage = followRedirect(payment);
        WebView webView = payment.findViewById(R.id.webView);
        // This finish event follows the start event that followRedirect already sent for the same
        // page, so the count below covers both events.
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, failPage);
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Payment failed")));
        assertTrue(!Screens.server().isPaid(purchaseOf(payment)));
        // The page's start and finish leave the user one "Payment failed" dialog to close, not one per event.
        assertEquals(1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && Screens.shows(d.getWindow().getDecorView(), "Payment failed")).count());
    }

    @Test
    public void paidOrderOpensTheOrdersWithTheSuccessDialog() throws Exception {
        PaymentActivity payment = orderFromTheCart();
        // Marking the purchase paid before the redirect is read is the only step that sets this
        // test apart from the unpaid one.
        Screens.server().markPaid(purchaseOf(payment));
        followRedirect(payment);
        Intent next = Screens.nextStarted(payment);
        // The payment screen may start other activities first, so started intents are drained
        // until the orders history intent appears.
        while (next != null && !OrdersHistoryActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Shadows.shadowOf(payment).getNextStartedActivity();
        }
        assertTrue(next.getBooleanExtra("extra_success_order_dialog", false));
        // A successful payment must also empty the user's cart on the server.
        assertTrue(Screens.server().requests().contains("DELETE /v2/cart/productsV2"));
    }
}
