/*
 * Turns the current row of a MediaStore images cursor into a SelectableImage built from its ID and
 * file path columns, and returns null when either value is missing or empty.
 */
package store.panda.client.mapper;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import store.panda.client.data.model.SelectableImage;

/**
 * Maps MediaStore's cursor to file
 */
public class CursorFileMapper extends AbstractMapper<Cursor, SelectableImage> {
    @Override
    public SelectableImage map(Cursor item) {
        String path = null;
        String id = null;
        try {
            path = item.getString(item.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            id = item.getString(item.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
        } catch (Exception e) {
            // Any failure, such as a missing column from getColumnIndexOrThrow, is only logged;
            // the values then stay null, the method returns null, and mapList keeps that null in
            // its result.
            timber.log.Timber.e(e);
        }
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(path)) {
            return new SelectableImage(id, path);
        }
        return null;
    }
}
