/*
 * Opens the photo picker under Robolectric, with the storage read permission granted and
 * DevicePhotos registered for the MediaStore authority. The picker's query therefore gets two
 * fixed image rows. The test waits for the grid, taps the item at adapter position 2 and presses
 * upload. It then reads the finished activity's result code and the string-array extra of chosen
 * paths.
 */
package store.panda.client.presentation.screens.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;

/** The photo picker: the device's images in a grid, picked ones returned to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class GalleryJobsTest {

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /** The device's media store holding two photos, newest first. */
    public static class DevicePhotos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the _ID and DATA columns come back, whatever projection, selection or sort
            // order is asked for, and the row with id 2 comes first.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA});
            cursor.addRow(new Object[]{"2", "/sdcard/DCIM/beach.jpg"});
            cursor.addRow(new Object[]{"1", "/sdcard/DCIM/park.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes change nothing: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void photoPickedInTheGridIsReturnedToTheCaller() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registering under MediaStore.AUTHORITY sends every MediaStore query in this test to
        // DevicePhotos.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new DevicePhotos());
        GalleryActivity activity = Screens.open(GalleryActivity.class, GalleryActivity.createStartIntent(RuntimeEnvironment.getApplication(), 5, "Photos"));
        RecyclerView grid = activity.findViewById(R.id.recyclerViewGallery);
        // The grid has three children for two photos. The expected result shows that position 2
        // holds park.jpg, the provider's second row, so one extra item sits ahead of the photos.
        assertTrue(Screens.waitUntil(() -> grid.getChildCount() == 3));

        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageView).performClick();
        // Runs the work the tap posted, so the upload button's visibility is updated before it is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.buttonUpload).isShown());
        activity.findViewById(R.id.buttonUpload).performClick();

        // Robolectric's shadow keeps what setResult stored, so the test can read it even though no
        // calling activity exists.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertArrayEquals(new String[]{"/sdcard/DCIM/park.jpg"}, Shadows.shadowOf(activity).getResultIntent().getStringArrayExtra(GalleryActivity.SELECTED_IMAGES));
    }
}
