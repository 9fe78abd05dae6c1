// Stand-in for the Webim SDK entry class (com.webimapp.android.sdk.Webim, obfuscated c.l.a.a.i_2;
// no registry serves the SDK). a() is the sender id of chat pushes, a(Bundle) reads a chat push,
// newSession starts a support-chat session kept in memory (see ChatSession).
// Chat push data read by a(Bundle): "event" (e.g. "add"), "type" (an l_2.NotificationType name)
// and "params" (a JSON array of strings that fill the notification text).
package c.l.a.a;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {

    private static final String PUSH_SENDER_ID = "webim";

    private i_2() {
    }

    /** The sender id that chat pushes come from. */
    public static String a() {
        return PUSH_SENDER_ID;
    }

    /** Reads a chat push; null when the data is not one. */
    public static l_2 a(Bundle data) {
        if (data == null) {
            return null;
        }
        String event = data.getString("event");
        String typeName = data.getString("type");
        if (event == null || typeName == null) {
            return null;
        }
        l_2.NotificationType type;
        try {
            type = l_2.NotificationType.valueOf(typeName);
        } catch (IllegalArgumentException e) {
            return null;
        }
        List<String> params = new ArrayList<>();
        String paramsJson = data.getString("params");
        if (paramsJson != null) {
            try {
                JSONArray array = new JSONArray(paramsJson);
                for (int i = 0; i < array.length(); i++) {
                    params.add(array.getString(i));
                }
            } catch (JSONException e) {
                return null;
            }
        }
        return new l_2(event, type, params);
    }

    /** Starts a support-chat session for the account and location. */
    public static ChatSession newSession(String accountName, String location) {
        return new ChatSession(accountName, location);
    }
}
