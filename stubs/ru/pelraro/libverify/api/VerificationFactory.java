// Stand-in for ru.pelraro.libverify.api.VerificationFactory (libverify SDK, not in the tree and
// served by no registry): the SDK's static entry. Pushes handed to it go to the app as local
// direct-push broadcasts and the push token is made locally (see
// ru.pelraro.notify.core.gcm.GcmProcessService).
package ru.pelraro.libverify.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import ru.pelraro.notify.core.gcm.GcmProcessService;

public final class VerificationFactory {

    private static volatile Context appContext;
    private static volatile boolean simDataSendDisabled;

    private VerificationFactory() {
    }

    public static void initialize(Context context) {
        appContext(context);
    }

    public static VerificationApi getInstance(Context context) {
        final Context app = appContext(context);
        return new VerificationApi() {
            @Override
            public void requestGcmToken(final GcmTokenListener listener) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReceived(GcmProcessService.token(app));
                    }
                });
            }
        };
    }

    public static void deliverGcmMessageIntent(Context context, String from, Map<String, String> data) {
        GcmProcessService.processMessage(appContext(context), from, data);
    }

    /** When true the SDK sends no SIM card data (this stand-in reads none anyway). */
    public static void setDisableSimDataSend(Context context, boolean disable) {
        appContext(context);
        simDataSendDisabled = disable;
    }

    private static Context appContext(Context context) {
        if (appContext == null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
        return appContext;
    }
}
