// Stand-in for the Fabric SDK entry class (io.fabric.sdk.android.Fabric, obfuscated e.b.a.a.c_2;
// not served by any registry): c_2.a(context, kits...) starts the given kits (Crashlytics).
package e.b.a.a;

import android.content.Context;

public final class c_2 {

    private static volatile c_2 instance;

    private final Context context;
    private final Object[] kits;

    private c_2(Context context, Object[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static c_2 a(Context context, Object... kits) {
        if (instance == null) {
            synchronized (c_2.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new c_2(app != null ? app : context, kits.clone());
                    for (Object kit : kits) {
                        if (kit instanceof com.crashlytics.android.a_2) {
                            ((com.crashlytics.android.a_2) kit).start();
                        }
                    }
                }
            }
        }
        return instance;
    }
}
