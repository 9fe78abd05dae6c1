// Stand-in for the Webim SDK push notification (com.webimapp.android.sdk.WebimPushNotification,
// obfuscated c.l.a.a.l_2; no registry serves the SDK).
package c.l.a.a;

import java.util.Collections;
import java.util.List;

public final class l_2 {

    public enum NotificationType {
        CONTACT_INFORMATION_REQUEST,
        OPERATOR_ACCEPTED,
        OPERATOR_FILE,
        OPERATOR_MESSAGE
    }

    private final String event;
    private final NotificationType type;
    private final List<String> params;

    l_2(String event, NotificationType type, List<String> params) {
        this.event = event;
        this.type = type;
        this.params = Collections.unmodifiableList(params);
    }

    public String getEvent() {
        return event;
    }

    public NotificationType getType() {
        return type;
    }

    public List<String> getParams() {
        return params;
    }
}
