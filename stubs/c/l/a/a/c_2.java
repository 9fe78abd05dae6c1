// Stand-in for the Webim SDK chat message (com.webimapp.android.sdk.Message, obfuscated
// c.l.a.a.c_2, with its attachment a_2, send status d_2 and type e_2; no registry serves the SDK).
package c.l.a.a;

public final class c_2 {

    public enum d_2 {
        SENDING, SENT
    }

    public enum e_2 {
        ACTION_REQUEST, FILE_FROM_OPERATOR, FILE_FROM_VISITOR, INFO, OPERATOR, OPERATOR_BUSY, VISITOR
    }

    /** A file attached to a message. */
    public static final class a_2 {
        private final String url;
        private final String fileName;
        private final ImageInfo imageInfo;

        a_2(String url, String fileName, ImageInfo imageInfo) {
            this.url = url;
            this.fileName = fileName;
            this.imageInfo = imageInfo;
        }

        public String getUrl() {
            return url;
        }

        public String getFileName() {
            return fileName;
        }

        /** Present only when the file is an image. */
        public ImageInfo getImageInfo() {
            return imageInfo;
        }
    }

    /** Marks an attachment as an image and keeps its preview address. */
    public static final class ImageInfo {
        private final String thumbUrl;

        ImageInfo(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }
    }

    private final String id;
    private final long time;
    private final e_2 type;
    private final String senderName;
    private final String text;
    private final String senderAvatarUrl;
    private final d_2 sendStatus;
    private final a_2 attachment;

    c_2(String id, long time, e_2 type, String senderName, String text, String senderAvatarUrl,
        d_2 sendStatus, a_2 attachment) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.senderName = senderName;
        this.text = text;
        this.senderAvatarUrl = senderAvatarUrl;
        this.sendStatus = sendStatus;
        this.attachment = attachment;
    }

    c_2 withSendStatus(d_2 status) {
        return new c_2(id, time, type, senderName, text, senderAvatarUrl, status, attachment);
    }

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public e_2 getType() {
        return type;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getText() {
        return text;
    }

    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
    }

    public d_2 getSendStatus() {
        return sendStatus;
    }

    /** Null when the message carries no file. */
    public a_2 getAttachment() {
        return attachment;
    }
}
