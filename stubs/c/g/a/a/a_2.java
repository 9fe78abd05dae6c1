// Stand-in for MultiPicker's CameraImagePicker (com.kbeanie.multipicker.api, not served; the code
// names it c.g.a.a.a_2): g() makes a file for the photo, opens the camera for result (request
// 4222) to write into it and returns its path; b(path) restores that path after recreation;
// a(Intent) passes the photo file to the callback once the camera is done.
package c.g.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Collections;

public class a_2 {

    public static final int PICK_IMAGE_CAMERA = 4222;

    private final Activity activity;
    private c.g.a.a.c.b_2 callback;
    private String path;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** Sets the callback told about the photo. */
    public void a(c.g.a.a.c.b_2 callback) {
        this.callback = callback;
    }

    /** Restores the path of the photo file, e.g. after the activity was recreated. */
    public void b(String path) {
        this.path = path;
    }

    /** Opens the camera to write a new photo file and returns the file's path. */
    public String g() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "Pictures");
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        path = file.getAbsolutePath();
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException noProvider) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, PICK_IMAGE_CAMERA);
        return path;
    }

    /** Takes the camera's result: the photo is the file at the path. */
    public void a(Intent data) {
        if (callback == null) {
            return;
        }
        if (path == null) {
            callback.onError("No photo file was set");
            return;
        }
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            callback.onError("The photo was not saved: " + path);
            return;
        }
        callback.onImagesChosen(Collections.singletonList(new c.g.a.a.d.b_2(path)));
    }
}
