package store.panda.client;

import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;

import com.vk.sdk.VKSdk;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.injection.component.AppComponent;
import ru.pandao.client.R;
import store.panda.client.injection.component.DaggerAppComponent;
import store.panda.client.presentation.util.AppConstants;
import timber.log.Timber;

/**
 * Owns the application component and starts the app-wide parts it hands out: crash reporting,
 * analytics with its sending job, the process lifecycle observer, the achievement tracker, the
 * push notifier and the remote config.
 */
public class PandaoApplication extends Application {

    private AppComponent appComponent;

    /**
     * The application of any context of this app.
     */
    public static PandaoApplication from(Context context) {
        return (PandaoApplication) context.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().application(this).build();
        // The error text of a failed request that has no error body (ApiErrorParser).
        AppConstants.pendingTag = getString(R.string.common_error);

        // Crash reporting first, so a failure in the rest of the start-up is reported.
        appComponent.getCartRepository().initialize(this);

        Analytics.initialize(this, appComponent);
        Analytics.AnalyticsTrackers.setUserId(appComponent.getEventTracker().getDeviceDetails());
        // Events stored by an earlier run get a sending job now instead of waiting for a new event.
        appComponent.getConfigProvider().scheduleBasedOnBalance();
        appComponent.getOrderRepository().isAdTrackingAllowed().subscribe(
                allowed -> Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRACKING_ALLOWED_CHECK,
                        new Parameter("allowed", String.valueOf(allowed))),
                Timber::e);
        appComponent.getAnalyticsProvider().trackBuyerStatus();

        // The VK SDK keeps the application context: VKSdk.login and logout need it.
        VKSdk.customInitialize(this, getResources().getInteger(R.integer.com_vk_sdk_AppId), null);
        appComponent.getLifecycleObserver().register(ProcessLifecycleOwner.get().getLifecycle());
        registerActivityLifecycleCallbacks(appComponent.getNotificationTracker());
        appComponent.getNotificationHelper().start();
        // Providing the remote config starts its fetch.
        appComponent.getProductRepository();
    }
}
