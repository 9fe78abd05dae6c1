// Stand-in for the Branch SDK entry class (io.branch.referral.Branch, obfuscated e.a.b.b_2; not
// served under this API by any registry). There is no Branch server: starting a session hands the
// listener (on the main looper) the link data known for the opened link, which is none: empty params
// and no error. c(action) records a completed user action in the log.
package e.a.b;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

public final class b_2 {

    private static b_2 instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private b_2() {
    }

    /** The shared instance. */
    public static synchronized b_2 w() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** The shared instance, for a context. */
    public static b_2 b(Context context) {
        return w();
    }

    /** Starts a session for a link the activity was opened with. */
    public boolean a(final f_2 listener, final Uri data, Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new JSONObject(), null);
            }
        });
        return true;
    }

    /** Starts a session with no link. */
    public boolean a(f_2 listener, Activity activity) {
        return a(listener, null, activity);
    }

    /** Records that the user completed an action. */
    public void c(String action) {
        Log.i("Branch", "user completed action " + action);
    }

    /** Receives the link data of a session, or an error. */
    public interface f_2 {
        void a(JSONObject referringParams, e_2 error);
    }
}
