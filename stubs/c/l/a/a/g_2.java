// Stand-in for the Webim SDK operator (com.webimapp.android.sdk.Operator, obfuscated c.l.a.a.g_2;
// no registry serves the SDK): the support agent answering the chat.
package c.l.a.a;

public final class g_2 {

    private final String id;
    private final String name;
    private final String avatarUrl;

    public g_2(String id, String name, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
