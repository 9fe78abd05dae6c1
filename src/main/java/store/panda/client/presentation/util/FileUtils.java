/*
 * File helpers that empty the picture folder on external storage and copy a content URI into a new
 * temp file. copyUriToTempFile passes the opened stream to copyStream, which closes both streams.
 * On an I/O failure no partial file is left behind and null is returned.
 */
package store.panda.client.presentation.util;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import timber.log.Timber;

public class FileUtils {

    public static void clearPictureCache() {
        try {
            // A missing folder makes listFiles() return null; the loop then throws, and the catch
            // logs it like any other failure. A failed delete() is not reported.
            final File dir = new File(Environment.getExternalStorageDirectory() + "/Jin/Jin Pictures");
            for (File file : dir.listFiles()) {
                file.delete();
            }
        } catch (Throwable error) {
            Timber.e(error);
        }
    }

    public static File copyUriToTempFile(Uri uri, String extension, ContentResolver resolver, File targetFolder) {
        File file = null;
        try {
            // openInputStream throws FileNotFoundException, which is an IOException, for an
            // unreadable URI, so that case also returns null. A null stream returns null without
            // creating any file.
            final InputStream inputStream = resolver.openInputStream(uri);
            if (inputStream != null) {
                try {
                    // The random UUID name keeps repeated copies in the same folder apart.
                    file = File.createTempFile(UUID.randomUUID().toString(), extension, targetFolder);
                } catch (IOException e) {
                    // Closed here because copyStream, which normally closes the stream, is never
                    // reached.
                    inputStream.close();
                    throw e;
                }
                copyStream(file, inputStream);
            }
        } catch (IOException ignored) {
            // A failed copy deletes the partly written temp file, so callers get either a full
            // copy or null.
            if (file != null) {
                file.delete();
                file = null;
            }
        }
        return file;
    }

    /**
     * Takes ownership of inputStream: both streams are closed in finally, whether the 4 KB-chunk
     * copy finishes or throws.
     */
    private static void copyStream(File outputFile, InputStream inputStream) throws IOException {
        int bytesRead;
        byte[] buffer = new byte[4096];
        OutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(outputFile);
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } finally {
            inputStream.close();
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

}
