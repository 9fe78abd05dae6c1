package store.panda.client;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import standin.backend.ShopServer;
import store.panda.client.data.remote.UnauthorizedService;
import store.panda.client.local.PreferencesStorage;

/**
 * Not a test: starts the app for a person. Surefire's default includes don't match it, so a plain
 * `mvn test` skips it; run it with `mvn -q test -Dtest=LaunchApp [-Dqualifiers=w360dp-h640dp-xhdpi]`.
 * It starts the back-end stand-in on 127.0.0.1, stores its URL as the app's endpoint setting (as
 * the debug screen does), boots the launcher activity, follows the activities the app starts, and
 * for each screen prints the visible view tree and writes target/screenshots/NN-Activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class LaunchApp {

    static ShopServer server;

    /**
     * The app as it starts after the debug screen stored an endpoint and restarted the process:
     * the setting is in place before the application builds its network layer.
     */
    public static class ConfiguredApplication extends PandaoApplication {
        @Override
        public void onCreate() {
            if (server == null) server = ShopServer.start();
            new PreferencesStorage(this).setKeyEndpoint(server.url());
            // The test push goes to the push service's own host (an absolute URL in PandaApi): the
            // JVM's HTTP proxy setting points it at the stand-in; 127.* stays direct by default.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(java.net.URI.create(server.url()).getPort()));
            super.onCreate();
        }
    }

    @Test
    public void launch() throws Exception {
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "w360dp-h640dp-xhdpi"));
        try {
            bindUnauthorizedService();
            Intent next = new Intent().setClassName(RuntimeEnvironment.getApplication(), "store.panda.client.presentation.screens.start.LauncherActivity");
            for (int screen = 1; next != null && screen <= 6; screen++) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, next).setup().get();
                for (int i = 0; i < 150 && Shadows.shadowOf(activity).peekNextStartedActivity() == null; i++) {
                    Thread.sleep(100);
                    ShadowLooper.idleMainLooper();
                }
                show(activity, String.format("%02d-%s", screen, cls.getSimpleName()));
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
            server = null;
        }
    }

    /** What Android does for the screens' bindService(BIND_AUTO_CREATE): the service is created and bound. */
    static void bindUnauthorizedService() {
        Service service = Robolectric.setupService(UnauthorizedService.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), UnauthorizedService.class), service.onBind(new Intent()));
    }

    private static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("=== " + name + " (" + decor.getWidth() + "x" + decor.getHeight() + ") ===");
        dump(decor, 0);
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("=== screenshot: " + out.getAbsolutePath() + " ===");
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                line.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    /** Also runnable as a plain main class (e.g. through exec:exec with the test class path). */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
