/*
 * Turns incoming push data into notifications and keeps the device's push token sent through
 * pushTokenStore. start() creates the notification channel and registers a local broadcast
 * receiver for two actions. The first is a new token, which is acted on only after
 * requestPushToken. The second is a direct push, whose payload is parsed into a PushModel. Direct
 * pushes carrying achievements go straight to a resumed AchievementListener when one exists. Other
 * pushes, and chat messages from handleWebimPush, go through handlePush. handlePush either shows a
 * notification at once or hands an image or preload push to imagePreloader.
 */
package store.panda.client.presentation.delegates.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import ru.pelraro.libverify.api.VerificationFactory;
import ru.pandao.client.R;

import store.panda.client.local.DeviceInfo;
import store.panda.client.data.model.Achievement;
import store.panda.client.data.model.PushModel;
import store.panda.client.data.model.PushModelFactory;
import store.panda.client.data.remote.misc.VoidResponse;
import store.panda.client.data.remote.params.PushPostParams;
import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.mapper.GsonInsertionMapper;
import store.panda.client.repository.AppInfo;
import store.panda.client.repository.HomeRequests;
import store.panda.client.repository.SettingsInteractor;
import store.panda.client.presentation.delegates.notification.receiver.NotificationsReceiverActivity;

public class PushNotifier {

    private final DeviceInfo deviceInfo;
    private final SettingsInteractor pushTokenStore;
    private final AppInfo appInfo;
    /**
     * Used only to fetch home data when matching pushed achievement keys.
     */
    private final HomeRequests achievementsRepository;
    private final PreloadJobScheduler imagePreloader;
    /**
     * Passed on to NotificationsReceiverActivity.createIntent when building in-app push intents.
     */
    private final GsonInsertionMapper navigator;
    private final AchievementTracker achievementTracker;
    /**
     * Set only by start() and read by unregisterDirectPushReceiver.
     */
    private BroadcastReceiver directPushReceiver;
    private Context context;
    /**
     * Token broadcasts are ignored until requestPushToken sets this; it is never reset.
     */
    private boolean tokenRequested;

    public PushNotifier(DeviceInfo deviceInfo,
                        Context context,
                        SettingsInteractor pushTokenStore,
                        AppInfo appInfo,
                        HomeRequests achievementsRepository,
                        AchievementTracker achievementTracker,
                        PreloadJobScheduler imagePreloader,
                        GsonInsertionMapper navigator) {
        this.deviceInfo = deviceInfo;
        this.context = context;
        this.pushTokenStore = pushTokenStore;
        this.appInfo = appInfo;
        this.achievementTracker = achievementTracker;
        this.achievementsRepository = achievementsRepository;
        this.imagePreloader = imagePreloader;
        this.navigator = navigator;
    }

    private void registerPushToken(String token) {
        // The request is delayed 10 seconds and runs on the io scheduler. The token is saved
        // locally only when a non-null response arrives; errors are only logged, and nothing is
        // saved.
        pushTokenStore.sendPushToken(
                new PushPostParams.PushPostParamsBuilder()
                        .setPushToken(token)
                        .setTimezone(TimeZone.getDefault().getID())
                        .setAppVersion(appInfo.getVersionLabel())
                        .setDeviceId(deviceInfo.getDeviceDetails())
                        .createPushPostParams()
        )
                .delay(10L, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<VoidResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.d(e);
                    }

                    @Override
                    public void onNext(VoidResponse response) {
                        if (response != null) {
                            pushTokenStore.savePushToken(token);
                        }
                    }
                });
    }

    private void createNotificationChannel(Context context) {
        // Channels exist from API 26, hence SDK_INT above 25. The channel id is the same resource
        // that createNotificationBuilder passes to the builder.
        if (Build.VERSION.SDK_INT > 25) {
            String channelId = context.getString(R.string.default_notification_channel_id);
            String name = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setShowBadge(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public void requestPushToken() {
        tokenRequested = true;
        // Tokens delivered to this callback and token broadcasts both end in updatePushToken,
        // which skips repeats.
        VerificationFactory.getInstance(context).requestGcmToken(this::updatePushToken);
    }

    public void start() {
        // The channel is created first, so notifications shown after start have a channel on API
        // 26+.
        createNotificationChannel(context);
        directPushReceiver = registerDirectPushReceiver(context);
    }

    /**
     * LocalBroadcastManager is a per-application singleton, so any Context reaches the same
     * instance start registered with.
     */
    public void unregisterDirectPushReceiver(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(directPushReceiver);
    }

    private PushModel parseDirectPush(String payload) {
        Gson gson = new Gson();
        try {
            return gson.fromJson(payload, PushModel.class);
        } catch (JsonSyntaxException e) {
            // A payload that is not valid JSON for PushModel falls back to PushModelFactory with
            // the raw payload and "main".
            return PushModelFactory.INSTANCE.createModel(payload, "main");
        }
    }

    public BroadcastReceiver registerDirectPushReceiver(final Context context) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleIntent(context, intent);
            }
        };
        // Registered on the local broadcast manager, so only broadcasts sent within this app reach
        // the receiver.
        IntentFilter intentFilter = new IntentFilter("ru.pelraro.libverify.direct_push");
        intentFilter.addAction("ru.pelraro.libverify.gcm_token");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
        VerificationFactory.initialize(context);
        return receiver;
    }

    private void handleIntent(Context context, Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // A token broadcast received before requestPushToken was called falls through; its
            // action does not match the direct-push branch either, so it is dropped.
            if ("ru.pelraro.libverify.gcm_token".equals(action) && tokenRequested) {
                updatePushToken(intent.getStringExtra("gcm_token"));
            } else if ("ru.pelraro.libverify.direct_push".equals(action)) {
                final PushModel pushModel = parseDirectPush(intent.getStringExtra("direct_push_payload"));
                final String pushId = intent.getStringExtra("direct_push_id");
                // New achievements go to the visible screen instead of a notification when possible
                if (pushModel.getAchievements() != null && !pushModel.getAchievements().isEmpty() && achievementTracker.hasActiveListener()) {
                    // Home data is fetched to turn the pushed keys into full Achievement objects.
                    achievementsRepository.getHomeData()
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .map(model -> {
                                List<Achievement> newAchievements = new ArrayList<>();
                                // Keeps the order of the home data and compares keys with equals.
                                // Home keys a, b, c with pushed keys c, a give [a, c]. A key
                                // pushed twice adds its achievement twice, and keys unknown to the
                                // home data are dropped.
                                for (Achievement achievement : model.getAchievements()) {
                                    for (String newAchievement : pushModel.getAchievements()) {
                                        if (achievement.getKey().equals(newAchievement)) {
                                            newAchievements.add(achievement);
                                        }
                                    }
                                }
                                return newAchievements;
                            })
                            .subscribe(new rx.Observer<List<Achievement>>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.d(e);
                                    // On failure the push is shown as a normal notification, so it
                                    // is not lost.
                                    handlePush(context, pushModel, pushId);
                                }

                                @Override
                                public void onNext(List<Achievement> achievements) {
                                    // Checked again because the screen may have paused while the
                                    // home data loaded.
                                    if (achievementTracker.hasActiveListener()) {
                                        achievementTracker.notifyNewAchievements(achievements);
                                    } else {
                                        handlePush(context, pushModel, pushId);
                                    }
                                }
                            });
                } else {
                    handlePush(context, pushModel, pushId);
                }
            }
        }
    }

    private void updatePushToken(String newToken) {
        // Empty or null tokens, and tokens equal to pushTokenStore.getSessionToken(), are not
        // sent.
        if (!TextUtils.isEmpty(newToken)) {
            if (!TextUtils.equals(pushTokenStore.getSessionToken(), newToken)) {
                registerPushToken(newToken);
            }
        }
    }

    public static void cancelWebimNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Tag and id match what handleWebimPush and showNotification use for chat pushes, so
            // this removes exactly that notification.
            notificationManager.cancel("store.pandao.client.WEBIM_PUSH", "store.pandao.client.WEBIM_PUSH".hashCode());
        }
    }

    public void handleWebimPush(Context context, Map<String, String> data) {
        // The data map is copied into a Bundle. A null result, or any event other than "add",
        // cancels the chat notification instead of showing one.
        c.l.a.a.l_2 message = c.l.a.a.i_2.a(toBundle(data));
        if (message != null && "add".equals(message.getEvent())) {
            final String text = getWebimMessageText(context, message);
            // Using the tag constant as pushId means each new chat message replaces the previous
            // chat notification instead of stacking.
            handlePush(context, PushModelFactory.INSTANCE.createModel(text, "chat"), "store.pandao.client.WEBIM_PUSH");
        } else {
            cancelWebimNotification(context);
        }
    }

    public void handlePush(Context context, PushModel pushModel, String pushId) {
        // Only pushes with neither preload data nor an image are shown here. The rest are passed
        // to imagePreloader.schedule, and this method shows nothing for them.
        if (pushModel.getPreload() == null && pushModel.getImage() == null) {
            showNotification(context, pushModel, pushId, null, null);
        } else {
            imagePreloader.schedule(new PreloadParams(pushModel, pushId));
        }
        if (pushModel.getAchievements() != null) {
            // Analytics get one event per achievement key, duplicates included, whether or not a
            // notification has been shown yet.
            for (String achievementKey : pushModel.getAchievements()) {
                Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_BADGE_RECEIVED, new Parameter("badge_type", achievementKey));
            }
        }
    }

    public void showNotification(Context context, PushModel pushModel, String pushId, PushExtraParams extraParams, Bitmap image) {
        PendingIntent pi;
        final String link = pushModel.getLink();
        // A link wins over the in-app intent: the notification then opens the link with
        // ACTION_VIEW, and extraParams are not used.
        if (link != null) {
            Intent externalLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            pi = createPendingIntent(externalLinkIntent);
        } else {
            pi = createPendingIntent(createPushIntent(context, pushModel, extraParams));
        }
        NotificationCompat.Builder builder = createNotificationBuilder(context);
        builder.setContentTitle((CharSequence) context.getString(R.string.app_name));
        builder.setContentIntent(pi);
        builder.setContentText((CharSequence) pushModel.getMessage());
        builder.setTicker(pushModel.getMessage());
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        NotificationCompat.Style style;
        // With no image, the full message text is shown expanded; with an image, the picture style
        // is used instead.
        if (image == null) {
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(pushModel.getMessage());
            style = bigStyle;
        } else {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(image);
            style = bigPictureStyle;
        }
        builder.setStyle(style);
        builder.setSmallIcon(R.drawable.ic_app_notification_white);
        builder.setColor(ContextCompat.getColor(context, R.color.dark_sky_blue));
        // The pattern waits 500 ms and then vibrates for 500 ms.
        builder.setVibrate(new long[]{500, 500});
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // The tag is pushId and the id is its hashCode, so a later push with the same pushId
            // replaces this notification.
            notificationManager.notify(pushId, pushId.hashCode(), notification);
        }
    }

    private Intent createPushIntent(Context context, PushModel pushModel, PushExtraParams extraParams) {
        return NotificationsReceiverActivity.Companion.createIntent(context, navigator, pushModel, extraParams);
    }

    private PendingIntent createPendingIntent(Intent intent) {
        // All pending intents share request code 0. With FLAG_CANCEL_CURRENT, an intent matching
        // an earlier one cancels that earlier PendingIntent. Matching compares action, data, type,
        // component and categories; extras are not compared.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private static String getWebimMessageText(Context ctx, c.l.a.a.l_2 message) {
        try {
            String text = null;
            // Only four message types have a text; every other type gives null.
            switch (message.getType()) {
                case OPERATOR_MESSAGE:
                    text = ctx.getResources().getString(R.string.chat_push_operator_message);
                    break;
                case OPERATOR_ACCEPTED:
                    text = ctx.getResources().getString(R.string.chat_push_operator_accepted);
                    break;
                case OPERATOR_FILE:
                    text = ctx.getResources().getString(R.string.chat_push_operator_file);
                    break;
                case CONTACT_INFORMATION_REQUEST:
                    text = ctx.getResources().getString(R.string.chat_push_contact_information);
                    break;
            }
            // The string's format specifiers are filled from the message params in order; for
            // example, a text with one %s and params [X] gives that text with X in place.
            return text == null ? null : String.format(text, message.getParams().toArray());
        } catch (Exception e) {
            // Any failure, including a format mismatch, is passed to Timber.e and gives null text.
            Timber.e(e);
            return null;
        }
    }

    private static Bundle toBundle(Map<String, String> data) {
        Bundle bundle = new Bundle();
        // Each entry becomes a string extra under the same key.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    private static NotificationCompat.Builder createNotificationBuilder(Context context) {
        // Same API 26 split and channel id as createNotificationChannel, so notifications built
        // here land in that channel.
        if (Build.VERSION.SDK_INT > 25) {
            return new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id));
        } else {
            return new NotificationCompat.Builder(context);
        }
    }
}
