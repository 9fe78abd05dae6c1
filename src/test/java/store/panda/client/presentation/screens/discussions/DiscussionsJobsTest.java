/*
 * Covers disputes on orders: the history grouped under status tabs, opening a dispute from an
 * order's details, and viewing one with its solution and chat link. order and call build the data
 * through the server's HTTP API with OkHttp, and Screens helpers then mark the order paid and set
 * its status, so each UI test starts from an order in a known state. The dispute button on
 * OrderDetailsActivity shows a confirm sheet, or a locked sheet for a closed order. Sliding the
 * confirm sheet starts CreateDiscussionActivity, and a successful send starts
 * ShowDiscussionActivity. A reason other than parcel not received needs three photos, picked
 * through gallery results and uploaded before the dispute is sent.
 */
package store.panda.client.presentation.screens.discussions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import static org.junit.Assert.assertFalse;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import store.panda.client.presentation.screens.chat.ChatActivity;
import store.panda.client.presentation.screens.orders.details.lockeddiscussion.LockedDiscussionBottomSheetFragment;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.Manifest;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import android.widget.EditText;
import ru.pandao.client.R;
import store.panda.client.presentation.screens.discussions.create.CreateDiscussionActivity;
import store.panda.client.presentation.screens.discussions.create.info.DiscussionCreatedBottomSheetFragment;
import store.panda.client.presentation.screens.discussions.show.ShowDiscussionActivity;
import store.panda.client.presentation.screens.orders.details.confirm.ConfirmDiscussionBottomSheetFragment;
import store.panda.client.presentation.screens.orders.details.screen.OrderDetailsActivity;
import store.panda.client.presentation.screens.orders.details.screen.OrderDetailsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.discussions.container.DiscussionsHistoryActivity;

/** Disputes: the history by status, opening one, its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class DiscussionsJobsTest {

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /** Anna buys the product (the cart and order calls the checkout makes); the order is paid and moved to the status. */
    public static long order(String productId, String status) throws Exception {
        // Every request here carries the signed-in test user's token.
        String token = Screens.server().tokenOf("anna@example.com");
        call("PATCH", "v2/cart/", "{\"operation\":\"inc\",\"productId\":\"" + productId + "\"}", token);
        call("POST", "v2/order/", "{}", token);
        List<Long> ids = Screens.server().orderIds(token);
        // The last entry of orderIds is taken as the order just created; this throws if the list
        // is empty.
        long id = ids.get(ids.size() - 1);
        Screens.server().markPaid(id);
        Screens.server().setOrderStatus(id, status);
        return id;
    }

    /**
     * Sends JSON to apiUrl plus path with the auth-token header and returns the body. A null json
     * sends no body, which OkHttp accepts only for methods such as GET, so POST and PATCH callers
     * always pass a string. Any non-2xx answer fails the test with the method, path and the
     * server's body.
     */
    public static String call(String method, String path, String json, String token) throws Exception {
        Request request = new Request.Builder().url(Screens.server().apiUrl() + path).header("auth-token", token)
                .method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json)).build();
        // try-with-resources closes the response after the body has been read fully into a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) throw new AssertionError(method + " " + path + ": " + body);
            return body;
        }
    }

    private static String token() {
        return Screens.server().tokenOf("anna@example.com");
    }

    /**
     * Assertions resolve the app's own string resources, so they follow its texts rather than
     * copies of them.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The order's details screen, as My orders opens it, with the dispute button pressed. */
    private static OrderDetailsFragment pressDisputeButton(long orderId) {
        // The order id travels to the details screen as a string.
        OrderDetailsActivity activity = Screens.open(OrderDetailsActivity.class, OrderDetailsActivity.createStartIntent(RuntimeEnvironment.getApplication(), String.valueOf(orderId)));
        assertTrue(Screens.waitForText(activity, text(R.string.dispute_create_button)));
        Screens.findText(activity.getWindow().getDecorView(), text(R.string.dispute_create_button)).performClick();
        // The details fragment sits in R.id.container; the confirm and locked sheets are its child
        // fragments.
        return (OrderDetailsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Waits for the child fragment tagged with the class's simple name, then casts it. The wait's
     * result is not asserted, so a sheet that never appears comes back as null from cast and fails
     * at its first use.
     */
    private static <T extends Fragment> T shown(Fragment host, Class<T> cls) {
        Screens.waitUntil(() -> host.getChildFragmentManager().findFragmentByTag(cls.getSimpleName()) != null);
        return cls.cast(host.getChildFragmentManager().findFragmentByTag(cls.getSimpleName()));
    }

    @Test
    public void historyListsTheDisputeUnderItsStatus() throws Exception {
        Screens.signIn();
        // A shipped order can be disputed; the dispute itself is opened straight through the v3
        // endpoint, with no UI involved.
        long id = order("p1", "shipped");
        call("POST", "v3/order/discussion/" + id, "{\"reason\":\"notDelivered\",\"comment\":\"Never came\"}", token());
        Activity activity = Screens.open(DiscussionsHistoryActivity.class, DiscussionsHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // The product title shows the list has loaded; the Open status label must appear with it.
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), text(R.string.discussions_status_open)));
        assertTrue(Screens.server().requests().stream().anyMatch(r -> r.startsWith("GET /v2/order/discussion")));

        // The empty Closed tab says "No closed disputes" as its title and explains below it.
        ((View) Screens.findText(activity.findViewById(R.id.tabLayoutDiscussionsTypes), text(R.string.disputes_closed_tab)).getParent()).performClick();
        assertTrue(Screens.waitForText(activity, text(R.string.discussions_history_empty_completed_title)));
        // Checking view ids separates the empty title from the explaining message below it.
        assertEquals(R.id.textViewEmptyTitle, Screens.findText(activity.getWindow().getDecorView(), text(R.string.discussions_history_empty_completed_title)).getId());
        assertEquals(R.id.textViewEmptyMessage, Screens.findText(activity.getWindow().getDecorView(), text(R.string.discussions_history_empty_completed_message)).getId());
    }

    @Test
    public void openingADisputeSendsReasonCommentAndEmailThenShowsItWithTheCreatedSheet() throws Exception {
        Screens.signIn();
        long id = order("p1", "shipped");
        OrderDetailsFragment details = pressDisputeButton(id);
        ConfirmDiscussionBottomSheetFragment confirm = shown(details, ConfirmDiscussionBottomSheetFragment.class);
        // Sliding without picking a reason keeps the sheet's default, which the create screen
        // shows as parcel not received.
        confirm.getDialog().findViewById(R.id.slideView).performClick();
        Intent create = Screens.nextStarted(details.getActivity());
        assertEquals(CreateDiscussionActivity.class.getName(), create.getComponent().getClassName());

        CreateDiscussionActivity activity = Screens.open(CreateDiscussionActivity.class, create);
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "Parcel not received"));
        ((EditText) activity.findViewById(R.id.editTextRefundInfo)).setText("The parcel never came");
        ((EditText) activity.findViewById(R.id.editTextRefundMail)).setText("anna@example.com");
        // With the comment and email filled in, a not-delivered dispute needs no photos and goes
        // out on the first Send.
        activity.findViewById(R.id.buttonSend).performClick();
        Intent show = Screens.nextStarted(activity);
        assertEquals(ShowDiscussionActivity.class.getName(), show.getComponent().getClassName());
        assertTrue(Screens.server().requests().contains("POST /v3/order/discussion/" + id));

        ShowDiscussionActivity shown = Screens.open(ShowDiscussionActivity.class, show);
        assertTrue(Screens.waitForText(shown, "Blue Fox Store"));
        // The created sheet appears asynchronously under the tag discussion_created; the wait is
        // not asserted, but the instanceof check after it is.
        Screens.waitUntil(() -> shown.getSupportFragmentManager().findFragmentByTag("discussion_created") != null);
        assertTrue(shown.getSupportFragmentManager().findFragmentByTag("discussion_created") instanceof DiscussionCreatedBottomSheetFragment);
    }

    @Test
    public void aCommentPastedOverTheLimitKeepsItsFirst2048Characters() throws Exception {
        // A comment of 2049 characters pasted into the dispute form is cut to the 2048 the form takes.
        Screens.signIn();
        OrderDetailsFragment details = pressDisputeButton(order("p1", "shipped"));
        shown(details, ConfirmDiscussionBottomSheetFragment.class).getDialog().findViewById(R.id.slideView).performClick();
        CreateDiscussionActivity activity = Screens.open(CreateDiscussionActivity.class, Screens.nextStarted(details.getActivity()));
        EditText comment = activity.findViewById(R.id.editTextRefundInfo);
        // 2048 x characters plus one y make 2049; the field keeps only the x characters, so the y
        // is what gets dropped.
        comment.setText("x".repeat(2048) + "y");
        assertEquals("x".repeat(2048), comment.getText().toString());
    }

    @Test
    public void detailShowsTheChosenSolutionAndLeadsToTheMerchantChat() throws Exception {
        Screens.signIn();
        long id = order("p1", "shipped");
        call("POST", "v3/order/discussion/" + id, "{\"reason\":\"notDelivered\",\"comment\":\"Never came\"}", token());
        // Choosing the refund solution closes the dispute, which the detail shows with its
        // solution and as a customer win.
        call("POST", "v2/order/discussion/" + id + "/solutions/refund", "{}", token());
        ShowDiscussionActivity activity = Screens.open(ShowDiscussionActivity.class, ShowDiscussionActivity.createStartIntent(RuntimeEnvironment.getApplication(), String.valueOf(id)));
        assertTrue(Screens.waitForText(activity, "Closed with solution refund"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), text(R.string.dispute_status_customer_win)));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "Never came"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "Parcel not received"));
        activity.findViewById(R.id.buttonChat).performClick();
        Intent chat = Screens.nextStarted(activity);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is started with this order's id as a string extra.
        assertEquals(String.valueOf(id), chat.getStringExtra("order_id"));
    }

    @Test
    public void aClosedOrderGetsTheLockedSheetWhoseChatButtonOpensTheSupportChat() throws Exception {
        Screens.signIn();
        // A closed order gets the locked sheet instead of the confirm sheet.
        OrderDetailsFragment details = pressDisputeButton(order("p1", "closed"));
        LockedDiscussionBottomSheetFragment locked = shown(details, LockedDiscussionBottomSheetFragment.class);
        locked.getDialog().findViewById(R.id.buttonChat).performClick();
        Intent chat = Screens.nextStarted(details.getActivity());
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // No order_id extra marks the chat as the support chat rather than an order's chat.
        assertEquals(null, chat.getStringExtra("order_id"));
    }

    @Test
    public void anotherReasonThanNotDeliveredWantsPhotosAndIsSentOnlyWithThem() throws Exception {
        Screens.signIn();
        long id = order("p1", "shipped");
        OrderDetailsFragment details = pressDisputeButton(id);
        ConfirmDiscussionBottomSheetFragment confirm = shown(details, ConfirmDiscussionBottomSheetFragment.class);
        // A different reason is picked on the sheet before sliding.
        Screens.findText(confirm.getDialog().getWindow().getDecorView(), "Item not as described").performClick();
        confirm.getDialog().findViewById(R.id.slideView).performClick();
        CreateDiscussionActivity activity = Screens.open(CreateDiscussionActivity.class, Screens.nextStarted(details.getActivity()));
        ((EditText) activity.findViewById(R.id.editTextRefundInfo)).setText("Wrong colour and a hole in it");
        ((EditText) activity.findViewById(R.id.editTextRefundMail)).setText("anna@example.com");
        activity.findViewById(R.id.buttonSend).performClick();
        // The send is held back, and a dialog names the barcode photo as still needed.
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text(R.string.dispute_create_barcode_photo))));
        // Neither the dispute request nor a next screen: nothing was sent.
        assertFalse(Screens.server().requests().contains("POST /v3/order/discussion/" + id));
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());

        // With the product, label and barcode photos picked in the gallery the dispute goes out.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A short file in the cache dir serves as the picked image for all three blocks.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "defect.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        for (int block : new int[] {R.id.photoBlockProduct, R.id.photoBlockProductLabel, R.id.photoBlockPackageBarcode}) {
            // Each block's content button starts its own gallery intent.
            activity.findViewById(block).findViewById(R.id.buttonContent).performClick();
            Intent gallery = Screens.nextStarted(activity);
            // The result carries the file path and echoes secondary_code back as code, which
            // matches the result to the block that asked; a missing code gives -1.
            Shadows.shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent()
                    .putExtra("selected_images", new String[] {photo.getPath()}).putExtra("code", gallery.getIntExtra("secondary_code", -1)));
        }
        // The one photo, picked for all three blocks, is uploaded once.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().stream().filter(r -> r.equals("POST /v2/utils/uploadImage")).count() == 1));
        // Sent once each block holds its uploaded file (the answers are handled after the back end logs the requests).
        for (int block : new int[] {R.id.photoBlockProduct, R.id.photoBlockProductLabel, R.id.photoBlockPackageBarcode}) {
            // Each block must hold the uploaded file's name before Send is pressed again.
            assertTrue(Screens.waitUntil(() -> !((store.panda.client.presentation.views.photo.PhotosBlock) activity.findViewById(block)).getPhotoFileNames().isEmpty()));
        }
        activity.findViewById(R.id.buttonSend).performClick();
        // This time the send goes through and starts ShowDiscussionActivity.
        assertEquals(ShowDiscussionActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());
        assertTrue(Screens.server().requests().contains("POST /v3/order/discussion/" + id));
    }

    @Test
    public void withoutDisputesTheHistoryShowsItsEmptyView() {
        Screens.signIn();
        Activity activity = Screens.open(DiscussionsHistoryActivity.class, DiscussionsHistoryActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // With no disputes the status tabs are hidden and the empty text shows instead.
        assertTrue(Screens.waitForText(activity, "Nothing found"));
        assertEquals(View.GONE, activity.findViewById(R.id.tabLayoutDiscussionsTypes).getVisibility());
    }
}
