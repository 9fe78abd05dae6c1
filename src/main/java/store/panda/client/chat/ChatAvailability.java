package store.panda.client.chat;

public class ChatAvailability {

    private final RemoteConfig config;

    public ChatAvailability(RemoteConfig config) {
        this.config = config;
    }

    /**
     * Reads the flag on each call, so newly applied config takes effect without recreating this
     * object.
     */
    public boolean isSupportChatEnabled() {
        return config.getBoolean("android_support_chat_for_unauthorized_users_enabled");
    }
}
