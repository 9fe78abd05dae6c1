/*
 * Robolectric tests of the order details screen and the order tracking screen. Each test creates
 * an order with OrdersJobsTest.placeOrder and moves it on the server with markPaid and
 * setOrderStatus. It then opens the screen and checks texts, buttons and sheets, finding the
 * sheets with OrdersJobsTest.find. DeviceGallery is registered under the media store authority in
 * the snapshot test, so that saving the image has a provider to insert into. The @After hook stops
 * the server after every test.
 */
package store.panda.client.presentation.screens.orders.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.ByteArrayOutputStream;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.orders.OrdersJobsTest;
import store.panda.client.presentation.screens.orders.details.confirm.ConfirmDiscussionBottomSheetFragment;
import store.panda.client.presentation.screens.orders.details.screen.OrderDetailsActivity;
import store.panda.client.presentation.screens.orders.details.snapshot.OrderSnapshotBottomSheetFragment;
import store.panda.client.presentation.screens.orders.postoffice.PostOfficeBottomSheetFragment;
import store.panda.client.presentation.screens.orders.protection.ProtectionInfoBottomSheetFragment;
import store.panda.client.presentation.screens.orders.track.sreen.OrderTrackActivity;
import store.panda.client.presentation.screens.reviews.createreview.CreateReviewActivity;

/** Order details (items, totals, status, review and dispute entries, snapshot) and tracking with the post office. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class, qualifiers = "h2000dp")
public class OrderDetailsJobsTest {

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    @Test
    public void detailsOfADeliveredOrderShowItsItemShopAndStatusAndOpenTheReview() {
        Screens.signIn();
        long orderId = OrdersJobsTest.placeOrder("p1", "p1-v1");
        Screens.server().markPaid(orderId);
        Screens.server().setOrderStatus(orderId, "delivered");
        // The screen is started through a controller rather than Screens.open, so that the test
        // can later drive pause, stop and destroy itself.
        ActivityController<OrderDetailsActivity> details = Screens.start(OrderDetailsActivity.class, OrderDetailsActivity.createStartIntent(RuntimeEnvironment.getApplication(), String.valueOf(orderId)));
        AppCompatActivity activity = details.get();
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        View root = activity.getWindow().getDecorView();
        assertTrue(Screens.shows(activity.findViewById(R.id.viewShopContainer), "Blue Fox Store"));
        assertTrue(Screens.shows(activity.findViewById(R.id.layoutProductContainer), "Cotton T-shirt"));
        assertTrue(Screens.shows(activity.findViewById(R.id.linearLayoutOrderId), "Order number"));
        assertTrue(Screens.shows(root, "Delivered"));
        assertTrue(Screens.shows(root, "12"));
        assertTrue(Screens.server().requests().contains("GET /v2/orders/" + orderId));

        activity.findViewById(R.id.buttonCreateReview).performClick();
        assertEquals(CreateReviewActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());
        ((View) Screens.findText(activity.findViewById(R.id.protectionView), "protection").getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(OrdersJobsTest.find(activity.getSupportFragmentManager(), ProtectionInfoBottomSheetFragment.class));

        // Closes the info sheet, then back finishes the details activity.
        OrdersJobsTest.find(activity.getSupportFragmentManager(), ProtectionInfoBottomSheetFragment.class).dismiss();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The controller runs the rest of the lifecycle by hand, so that destruction can be
        // asserted.
        details.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void aPaidOrderNotYetShippedOffersNoReview() {
        // The details of a paid order the shop has not shipped yet show its item but no leave-review button.
        Screens.signIn();
        long orderId = OrdersJobsTest.placeOrder("p1", "p1-v1");
        // The order is paid but its status is never moved to shipped.
        Screens.server().markPaid(orderId);
        AppCompatActivity activity = open(orderId);
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        assertFalse(activity.findViewById(R.id.buttonCreateReview).isShown());
    }

    @Test
    public void aShippedOrderOffersTheDisputeAndOpensItsTracking() {
        Screens.signIn();
        long orderId = OrdersJobsTest.placeOrder("p1", "p1-v1");
        Screens.server().markPaid(orderId);
        // Once shipped, the order has a tracking number and offers the dispute button.
        Screens.server().setOrderStatus(orderId, "shipped");
        AppCompatActivity details = open(orderId);
        // The tracking number shown is TRK followed by the order id.
        assertTrue(Screens.waitForText(details, "TRK" + orderId));
        assertTrue(Screens.shows(details.findViewById(R.id.linearLayoutTrackNumber), "Tracking number"));
        details.findViewById(R.id.buttonCreateDiscussion).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(OrdersJobsTest.find(details.getSupportFragmentManager(), ConfirmDiscussionBottomSheetFragment.class));

        details.findViewById(R.id.buttonTrackOrder).performClick();
        Intent track = Screens.nextStarted(details);
        assertEquals(OrderTrackActivity.class.getName(), track.getComponent().getClassName());
        // The tracking screen receives the order id as a string extra under order_id.
        assertEquals(String.valueOf(orderId), track.getStringExtra("order_id"));
    }

    @Test
    public void trackingOfAnOrderAtThePostOfficeShowsTheEventsAndThePostOffice() {
        Screens.signIn();
        long orderId = OrdersJobsTest.placeOrder("p1", "p1-v1");
        Screens.server().markPaid(orderId);
        Screens.server().setOrderStatus(orderId, "shipped");
        // The status is set to shipped first and then to atThePostOffice.
        Screens.server().setOrderStatus(orderId, "atThePostOffice");
        AppCompatActivity activity = Screens.open(OrderTrackActivity.class, OrderTrackActivity.getStartIntent(RuntimeEnvironment.getApplication(), String.valueOf(orderId)));
        assertTrue(Screens.waitForText(activity, "At the post office"));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "TRK" + orderId));
        assertTrue(Screens.server().requests().contains("GET /v2/orders/" + orderId + "/track"));
        activity.findViewById(R.id.textViewPostOffice).performClick();
        ShadowLooper.idleMainLooper();
        PostOfficeBottomSheetFragment sheet = OrdersJobsTest.find(activity.getSupportFragmentManager(), PostOfficeBottomSheetFragment.class);
        assertTrue(Screens.shows(sheet.getDialog().getWindow().getDecorView(), "Post office 125009"));
        assertTrue(Screens.shows(sheet.getDialog().getWindow().getDecorView(), "09:00-20:00"));
    }

    @Test
    public void snapshotOfTheOrderIsSavedAsAnImageAndShared() {
        Screens.signIn();
        long orderId = OrdersJobsTest.placeOrder("p1", "p1-v1");
        AppCompatActivity activity = open(orderId);
        assertTrue(Screens.waitForText(activity, "Cotton T-shirt"));
        // The snapshot is written to external storage, so the permission is granted before the
        // menu item is used.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers DeviceGallery under the media store authority, so that inserting the snapshot
        // yields the content uri ending in /1.
        Robolectric.setupContentProvider(DeviceGallery.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // Bytes written to that uri go into image, which lets the test check that the snapshot was
        // written.
        Shadows.shadowOf(activity.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/1"), image);
        // Triggers the toolbar's snapshot item as a tap would. The call returns true only if the
        // menu handled it.
        assertTrue(((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_snapshot, 0));
        ShadowLooper.idleMainLooper();
        OrderSnapshotBottomSheetFragment sheet = OrdersJobsTest.find(activity.getSupportFragmentManager(), OrderSnapshotBottomSheetFragment.class);
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        assertTrue(Screens.shows(sheetView, String.valueOf(orderId)));
        Screens.findText(sheetView.findViewById(R.id.buttonShareScreen), "Share").performClick();

        // Share starts a chooser that wraps an ACTION_SEND, whose stream is the uri the gallery
        // handed out.
        Intent chooser = Screens.nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.parse("content://media/external/images/media/1"), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // Non-empty output shows that the image really went through the content resolver.
        assertTrue(image.size() > 0);
    }

    /** The device's media store (a platform provider, not the app's): files the image under one uri. */
    public static class DeviceGallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert gets id 1 appended to the given uri, which is the uri the test
            // registered an output stream for.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row updated for any update.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Queries return no cursor.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is typed as a PNG image.
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deletes remove nothing.
            return 0;
        }
    }

    @Test
    public void detailsOfAnOrderTheBackEndDoesNotKnowShowTheRetryView() {
        Screens.signIn();
        // 424242 is an id that no order was placed under in this test, so the back end cannot find
        // it.
        AppCompatActivity activity = open(424242);
        assertTrue(Screens.waitUntil(() -> activity.findViewById(R.id.buttonRetry) != null && activity.findViewById(R.id.buttonRetry).isShown()));
        // The request is still logged, which shows the screen asked for the order before it showed
        // Retry.
        assertTrue(Screens.server().requests().contains("GET /v2/orders/424242"));
    }

    private static AppCompatActivity open(long orderId) {
        // Passes the id as a string, the form that createStartIntent takes.
        return Screens.open(OrderDetailsActivity.class, OrderDetailsActivity.createStartIntent(RuntimeEnvironment.getApplication(), String.valueOf(orderId)));
    }
}
