package store.panda.client.presentation.screens.orders;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.orders.dialog.OrderSuccessBottomSheetFragment;
import store.panda.client.presentation.screens.orders.order.screen.OrdersHistoryActivity;

/** Orders: history with status tabs, the success sheet, the actions on the orders of one status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class OrdersJobsTest {

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void historyAfterCheckoutShowsTheSuccessSheetAndTheOrderUnderItsStatusTab() {
        Screens.signIn();
        long orderId = placeOrder("p1", "p1-v1");
        AppCompatActivity activity = Screens.open(OrdersHistoryActivity.class,
                OrdersHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication(), true));
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("OrderSuccessBottomSheetFragment");
        assertTrue(sheet instanceof OrderSuccessBottomSheetFragment);
        assertTrue(Screens.shows(sheet.getDialog().getWindow().getDecorView(), "Order placed"));
        sheet.getDialog().findViewById(R.id.buttonClose).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("OrderSuccessBottomSheetFragment"));

        assertTrue(Screens.waitForText(activity, String.valueOf(orderId)));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "Waiting for payment"));
        assertTrue(Screens.shows(activity.findViewById(R.id.tabLayoutOrderItems), "COMPLETED"));
        assertTrue(Screens.server().requests().contains("GET /v2/orders/"));
    }

    /** Places an order of one product through the stand-in's cart, as the checkout does; returns the order id. */
    static long placeOrder(String productId, String variantId) {
        String token = Screens.server().tokenOf("anna@example.com");
        call("PATCH", "v2/cart/", "{\"operation\":\"inc\",\"productId\":\"" + productId + "\",\"productVariantId\":\"" + variantId + "\",\"amount\":1}", token);
        call("POST", "v2/order/", "{}", token);
        List<Long> ids = Screens.server().orderIds(token);
        return ids.get(ids.size() - 1);
    }

    private static void call(String method, String path, String body, String token) {
        try {
            HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(Screens.server().apiUrl() + path))
                    .header("auth-token", token).header("Content-Type", "application/json")
                    .method(method, HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
            if (r.statusCode() >= 400) throw new IllegalStateException(method + " " + path + ": " + r.body());
        } catch (java.io.IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static void dump(android.view.View v, String ind) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + t);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
