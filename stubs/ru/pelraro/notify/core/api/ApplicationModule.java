// Stand-in for ru.pelraro.notify.core.api.ApplicationModule (notify-core SDK, not in the tree and
// served by no registry): holds the application context and the start configuration (debug mode =
// the app is debuggable).
package ru.pelraro.notify.core.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ApplicationModule {

    /** The network policy the SDK follows. */
    public interface NetworkPolicyConfig {
        BackgroundAwakeMode getBackgroundAwakeMode();
    }

    /** How the SDK was started. */
    public final class ApplicationStartConfig {
        public boolean isDebugMode() {
            Context current = context;
            return current != null && (current.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }

    private volatile Context context;

    public ApplicationModule() {
    }

    public void setContext(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public ApplicationStartConfig provideStartConfig() {
        return new ApplicationStartConfig();
    }
}
