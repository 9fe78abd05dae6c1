// Stand-in for ru.pelraro.notify.core.gcm.GcmProcessService (notify-core SDK, not in the tree and
// served by no registry). Pushes for the SDK are handed to the app as local "direct push"
// broadcasts (action ru.pelraro.libverify.direct_push, extras direct_push_payload and
// direct_push_id): the payload is the data's "payload" value, or all the data as a JSON object;
// the id is the data's "push_id" value or a new one. The push token is made here, with no push
// server: one per installation, sent as the ru.pelraro.libverify.gcm_token broadcast (extra
// gcm_token) when refreshed.
package ru.pelraro.notify.core.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ru.pelraro.notify.core.storage.Installation;

public final class GcmProcessService {

    public static final String ACTION_DIRECT_PUSH = "ru.pelraro.libverify.direct_push";
    public static final String ACTION_GCM_TOKEN = "ru.pelraro.libverify.gcm_token";

    private static final String PREFERENCES = "ru.pelraro.notify.core.gcm";
    private static final String KEY_TOKEN = "push_token";

    private GcmProcessService() {
    }

    public static void processMessage(Context context, String serverId, Bundle payload) {
        Map<String, String> data = new HashMap<>();
        for (String key : payload.keySet()) {
            Object value = payload.get(key);
            data.put(key, value == null ? null : value.toString());
        }
        processMessage(context, serverId, data);
    }

    public static void processMessage(Context context, String serverId, Map<String, String> data) {
        String payload = data.get("payload");
        if (payload == null) {
            payload = new JSONObject(data).toString();
        }
        String pushId = data.get("push_id");
        Intent intent = new Intent(ACTION_DIRECT_PUSH)
                .putExtra("direct_push_payload", payload)
                .putExtra("direct_push_id", pushId != null ? pushId : UUID.randomUUID().toString());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** Makes a new push token and announces it. */
    public static void refreshToken(Context context) {
        String token = newToken(context);
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(ACTION_GCM_TOKEN).putExtra("gcm_token", token));
    }

    /** This installation's push token, made on first use. */
    public static synchronized String token(Context context) {
        String token = preferences(context).getString(KEY_TOKEN, null);
        return token != null ? token : newToken(context);
    }

    private static synchronized String newToken(Context context) {
        String token = Installation.id(context) + ":" + UUID.randomUUID();
        preferences(context).edit().putString(KEY_TOKEN, token).apply();
        return token;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
