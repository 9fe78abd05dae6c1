/*
 * Reads images from the device's external MediaStore, newest first, and maps each cursor row to a
 * SelectableImage. loadImages queries, reads every row and then closes the cursor.
 */
package store.panda.client.repository;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import store.panda.client.data.model.SelectableImage;
import store.panda.client.mapper.CursorFileMapper;

public class GalleryImageLoader {

    CursorFileMapper cursorFileMapper;
    private static final Uri IMAGES_URI =
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Only the row id and file path columns are requested.
     */
    private static final String[] PROJECTION = new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA};
    private Context context;

    public GalleryImageLoader(Context context) {
        this.context = context;
    }

    public List<SelectableImage> loadImages() {
        Cursor cursor = queryImages(context);
        try {
            return readImages(cursor);
        } finally {
            cursor.close();
        }
    }

    private Cursor queryImages(Context context) {
        ContentResolver cr = context.getContentResolver();
        // Sorting by DATE_ADDED descending puts the most recently added images first.
        Cursor cursor = cr.query(IMAGES_URI, PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        cursor.moveToFirst();
        return cursor;
    }

    private List<SelectableImage> readImages(Cursor cursor) {
        List<SelectableImage> imageList = new ArrayList<>();
        cursor.moveToFirst();
        // The loop runs getCount times starting from the first row; rows the mapper turns into
        // null are skipped, so the list can be shorter than the row count.
        for (int i = 0; i < cursor.getCount(); i++) {
            SelectableImage image = cursorFileMapper.map(cursor);
            if (image != null)
                imageList.add(image);
            cursor.moveToNext();
        }
        return imageList;
    }
}
