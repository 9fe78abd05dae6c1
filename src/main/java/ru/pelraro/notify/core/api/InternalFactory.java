/*
 * Process-wide static entry point that lazily builds and caches shared singletons: the application
 * module, the component built from it, and the two server ids. Every lazy value uses
 * double-checked locking on the class monitor with volatile fields, so each is created at most
 * once and then read without locking. Message posting goes through getApiManager, which first runs
 * the registered initializers once and then builds or reuses the component. Incoming push messages
 * are dropped unless their server id matches one of the two resolved ids and an installation
 * exists.
 */
package ru.pelraro.notify.core.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ru.pandao.client.R;
import ru.pelraro.notify.core.gcm.GcmProcessService;
import ru.pelraro.notify.core.storage.Installation;
import ru.pelraro.notify.core.storage.UnsafeInstallation;
import ru.pelraro.notify.core.utils.FileLog;
import ru.pelraro.notify.core.utils.Utils;

public final class InternalFactory {

    /**
     * Manifest metadata keys, read only when the matching string resource is empty.
     */
    public static final String LIBNOTIFY_MANIFEST_SERVER_ID_KEY = "ru.pelraro.libnotify.server_id";
    public static final String LIBVERIFY_MANIFEST_SERVER_ID_KEY = "ru.pelraro.libverify.server_id";
    private static final String LOG_TAG = "InternalFactory";
    private static final String NO_SERVER_ID_ERROR_FORMAT =
            "%s server id must be provided ether in an application Manifest or in %s.xml " +
            "(see %sFactory class javadoc)";
    private static final String WRONG_SERVER_ID_IN_MANIFEST_ERROR_FORMAT =
            "%s server id provided in Manifest is illegal";

    /**
     * A manifest value may carry this prefix; it is stripped, and an empty remainder is treated as
     * an illegal id.
     */
    private static final String SERVER_ID_KEY_PREFIX = "server_id:";
    /**
     * Sentinel cached when no usable id exists, so the non-null check stops later lookups from
     * repeating the search.
     */
    private static final String SERVER_ID_EMPTY = "empty";

    /**
     * Set only after every registered initializer has run; guards that they run once per process.
     */
    private static volatile boolean initialized;

    private static final LinkedList<Runnable> initializerList = new LinkedList<>();

    /**
     * Initializers must be added before the first getApiManager call, because later additions are
     * never run.
     */
    public static void addInitializer(Runnable initializer) {
        initializerList.add(initializer);
    }

    /**
     * Order matters: initializers run under the class lock before the component is built or
     * reused, so they can prepare state the component reads.
     */
    private static ApiManager getApiManager(Context context) {
        if (!initialized) {
            synchronized (InternalFactory.class) {
                if (!initialized) {
                    for (Runnable initializer : initializerList) {
                        initializer.run();
                    }
                    // Set after the loop so a thread that sees true also sees the effects of the
                    // initializers.
                    initialized = true;
                }
            }
        }
        return getCommonApi(context).get();
    }

    @SuppressLint("StaticFieldLeak")
    private static volatile ApplicationModule appModule;

    public static ApplicationModule getAppModule() {
        if (appModule == null) {
            synchronized (InternalFactory.class) {
                if (appModule == null) {
                    appModule = new ApplicationModule();
                }
            }
        }
        return appModule;
    }

    private static volatile ApiComponent apiComponent;

    /**
     * The context is applied to the module only when the component is first built; contexts passed
     * on later calls are ignored.
     */
    public static ApiComponent getCommonApi(Context context) {
        if (apiComponent == null) {
            synchronized (InternalFactory.class) {
                if (apiComponent == null) {
                    final ApplicationModule appModule = getAppModule();
                    appModule.setContext(context);
                    apiComponent = DaggerApiComponent.builder()
                            .applicationModule(appModule)
                            .build();
                }
            }
        }
        return apiComponent;
    }

    /**
     * Cached once resolved, including the sentinel, and never reset afterwards.
     */
    private static volatile String libnotifyServerId;

    /**
     * Lookup order is the string resource, then manifest metadata; a non-empty resource wins
     * without reading the manifest or the debug flag.
     */
    public static String getLibnotifyServerId(Context context) {
        if (libnotifyServerId == null) {
            synchronized (InternalFactory.class) {
                if (libnotifyServerId == null) {
                    String serverId = context.getResources().getString(R.string.libnotify_server_id);
                    if (!TextUtils.isEmpty(serverId)) {
                        libnotifyServerId = serverId;
                    } else {
                        serverId = Utils.getStringFromManifest(
                                context, LIBNOTIFY_MANIFEST_SERVER_ID_KEY);
                        // Debug mode only chooses the log level of the problem report: error when
                        // on, debug when off.
                        final boolean debugMode = getAppModule().provideStartConfig().isDebugMode();
                        if (!TextUtils.isEmpty(serverId)) {
                            // Example: a manifest value "server_id:abc" becomes "abc", while
                            // "server_id:" alone leaves nothing and caches the sentinel.
                            if (serverId.startsWith(SERVER_ID_KEY_PREFIX)) {
                                serverId = serverId.substring(SERVER_ID_KEY_PREFIX.length());
                                if (TextUtils.isEmpty(serverId)) {
                                    libnotifyServerId = SERVER_ID_EMPTY;

                                    if (debugMode) {
                                        FileLog.e(LOG_TAG,
                                                WRONG_SERVER_ID_IN_MANIFEST_ERROR_FORMAT,
                                                "Libnotify");
                                    } else {
                                        FileLog.d(LOG_TAG,
                                                WRONG_SERVER_ID_IN_MANIFEST_ERROR_FORMAT,
                                                "Libnotify");
                                    }
                                } else {
                                    libnotifyServerId = serverId;
                                }
                            } else {
                                // A value without the prefix is used exactly as read.
                                libnotifyServerId = serverId;
                            }
                        } else {
                            // Neither the resource nor the manifest supplies an id, so the
                            // sentinel is cached and the missing configuration is logged.
                            libnotifyServerId = SERVER_ID_EMPTY;

                            if (debugMode) {
                                FileLog.e(LOG_TAG, NO_SERVER_ID_ERROR_FORMAT,
                                        "Libnotify", "libnotify", "Notification");
                            } else {
                                FileLog.d(LOG_TAG, NO_SERVER_ID_ERROR_FORMAT,
                                        "Libnotify", "libnotify", "Notification");
                            }
                        }
                    }
                }
            }
        }

        return libnotifyServerId;
    }

    private static volatile String libverifyServerId;

    /**
     * Same resolution rules as the Libnotify id, with the Libverify resource, manifest key and log
     * texts.
     */
    public static String getLibverifyServerId(Context context) {
        if (libverifyServerId == null) {
            synchronized (InternalFactory.class) {
                if (libverifyServerId == null) {
                    String serverId = context.getResources().getString(R.string.libverify_server_id);
                    if (!TextUtils.isEmpty(serverId)) {
                        libverifyServerId = serverId;
                    } else {
                        serverId = Utils.getStringFromManifest(
                                context, LIBVERIFY_MANIFEST_SERVER_ID_KEY);
                        final boolean debugMode = getAppModule().provideStartConfig().isDebugMode();
                        if (!TextUtils.isEmpty(serverId)) {
                            if (serverId.startsWith(SERVER_ID_KEY_PREFIX)) {
                                serverId = serverId.substring(SERVER_ID_KEY_PREFIX.length());
                                if (TextUtils.isEmpty(serverId)) {
                                    libverifyServerId = SERVER_ID_EMPTY;

                                    if (debugMode) {
                                        FileLog.e(LOG_TAG,
                                                WRONG_SERVER_ID_IN_MANIFEST_ERROR_FORMAT,
                                                "Libverify");
                                    } else {
                                        FileLog.d(LOG_TAG,
                                                WRONG_SERVER_ID_IN_MANIFEST_ERROR_FORMAT,
                                                "Libverify");
                                    }
                                } else {
                                    libverifyServerId = serverId;
                                }
                            } else {
                                libverifyServerId = serverId;
                            }
                        } else {
                            libverifyServerId = SERVER_ID_EMPTY;

                            if (debugMode) {
                                FileLog.e(LOG_TAG, NO_SERVER_ID_ERROR_FORMAT,
                                        "Libverify", "libverify", "Verification");
                            } else {
                                FileLog.d(LOG_TAG, NO_SERVER_ID_ERROR_FORMAT,
                                        "Libverify", "libverify", "Verification");
                            }
                        }
                    }
                }
            }
        }

        return libverifyServerId;
    }

    /**
     * True when the id equals either resolved id; calling this may resolve and cache both of them.
     */
    public static boolean checkServerId(Context context, String serverId) {
        return TextUtils.equals(serverId, getLibnotifyServerId(context)) ||
                TextUtils.equals(serverId, getLibverifyServerId(context));
    }

    /**
     * Either installation store is enough; the unsafe store is checked first and the other is
     * skipped when it already reports one.
     */
    public static boolean hasInstallation(Context context) {
        return UnsafeInstallation.hasInstallation(context) ||
               Installation.hasInstallation(context);
    }

    /**
     * Starts initialization off the calling thread and returns without waiting for it.
     */
    public static void bootstrap(final Context context) {
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                getApiManager(context);
            }
        });
        // Shutdown lets the submitted task finish, and then the executor's thread ends.
        executor.shutdown();
    }

    /**
     * Only forces the component to exist; unlike getApiManager it does not run the initializers.
     */
    public static void checkInstance(Context context) {
        getCommonApi(context);
    }

    public static void onAppModuleUpdated() {
        // Read the volatile field once so the null check and the call use the same instance; no
        // component is created when none exists yet.
        ApiComponent component = apiComponent;
        if (component != null) {
            component.get().onApplicationStartConfigChanged();
        }
    }

    /**
     * Returns without waiting for the message to be handled.
     */
    public static void post(Context context, Message message) {
        getApiManager(context).post(message);
    }

    /**
     * Blocks the caller until the manager reports the message handled.
     */
    public static void postAndWait(Context context, Message message) {
        getApiManager(context).postAndWait(message);
    }

    /**
     * Without an installation the token refresh is skipped silently.
     */
    public static void refreshGcmToken(Context context) {
        if (!hasInstallation(context)) {
            return;
        }

        GcmProcessService.refreshToken(context);
    }

    /**
     * Filters run in order: a server id check first, then the installation check; a message
     * failing either is dropped without logging.
     */
    public static void deliverGcmMessageIntent(Context context, String serverId, Bundle payload) {
        if (!checkServerId(context, serverId)) {
            return;
        }

        if (!hasInstallation(context)) {
            return;
        }

        GcmProcessService.processMessage(context, serverId, payload);
    }

    /**
     * Map-payload overload with the same filtering as the Bundle version.
     */
    public static void deliverGcmMessageIntent(Context context, String serverId,
            Map<String, String> payload) {

        if (!checkServerId(context, serverId)) {
            return;
        }

        if (!hasInstallation(context)) {
            return;
        }

        GcmProcessService.processMessage(context, serverId, payload);
    }
}
