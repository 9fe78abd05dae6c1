// Stand-in for the Webim SDK message stream (com.webimapp.android.sdk.MessageStream, obfuscated
// c.l.a.a.e_2, with its file-send callback l_2 and error kinds l_2.a_2; no registry serves the
// SDK). Messages are kept in memory in the order they come: a sent message or file is added as
// SENDING and turns SENT on the main looper; receiveOperatorMessage adds an operator's reply (a
// test or back-end stand-in plays the operator, and closeChatByOperator ends the chat, after which
// the visitor may rate the operator with rateOperator). The listener hears of every change: a visitor's
// message is added on the caller's thread, the rest happens on the main looper.
package c.l.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class e_2 {

    /** Files above this size are refused. */
    static final long MAX_FILE_SIZE = 10L * 1024 * 1024;

    public interface Listener {
        void onMessageAdded(c_2 message);

        void onMessageChanged(c_2 from, c_2 to);

        void onOperatorChanged(g_2 operator);

        /** The operator has closed the chat; the visitor may now rate them. */
        void onChatClosedByOperator(g_2 operator);
    }

    /** Told how a file send ended. */
    public interface l_2 {
        enum a_2 {
            FILE_NOT_FOUND, FILE_SIZE_EXCEEDED, FILE_TYPE_NOT_ALLOWED, UPLOADED_FILE_NOT_FOUND, UNKNOWN
        }

        void onSuccess(String messageId);

        void onFailure(String messageId, j_2<a_2> error);
    }

    private final ChatSession session;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<c_2> messages = new ArrayList<>();
    private Listener listener;
    private g_2 operator;
    private final java.util.Map<String, Integer> ratings = new java.util.LinkedHashMap<>();

    e_2(ChatSession session) {
        this.session = session;
    }

    public synchronized void setListener(Listener listener) {
        this.listener = listener;
    }

    public synchronized List<c_2> getMessages() {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }

    /** Null until an operator has answered. */
    public synchronized g_2 getCurrentOperator() {
        return operator;
    }

    /** Sends a visitor's text; returns the message id. */
    public String sendMessage(String text) {
        session.checkNotDestroyed();
        c_2 message = new c_2(UUID.randomUUID().toString(), System.currentTimeMillis(), c_2.e_2.VISITOR,
                null, text, null, c_2.d_2.SENDING, null);
        add(message);
        markSent(message, null);
        return message.getId();
    }

    /** Sends a visitor's file; returns the message id. The callback hears the outcome. */
    public String sendFile(File file, String fileName, String mimeType, final l_2 callback) {
        session.checkNotDestroyed();
        final String id = UUID.randomUUID().toString();
        l_2.a_2 error = null;
        if (file == null || !file.isFile()) {
            error = l_2.a_2.FILE_NOT_FOUND;
        } else if (file.length() > MAX_FILE_SIZE) {
            error = l_2.a_2.FILE_SIZE_EXCEEDED;
        } else if (mimeType == null || mimeType.isEmpty()) {
            error = l_2.a_2.FILE_TYPE_NOT_ALLOWED;
        }
        if (error != null) {
            final j_2<l_2.a_2> failure = new j_2<>(error, error.name());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure(id, failure);
                    }
                }
            });
            return id;
        }
        String url = file.toURI().toString();
        c_2.ImageInfo imageInfo = mimeType.startsWith("image/") ? new c_2.ImageInfo(url) : null;
        c_2 message = new c_2(id, System.currentTimeMillis(), c_2.e_2.FILE_FROM_VISITOR, null, null, null,
                c_2.d_2.SENDING, new c_2.a_2(url, fileName, imageInfo));
        add(message);
        markSent(message, callback);
        return id;
    }

    /** The operator's side: adds the operator's reply to the chat. */
    public void receiveOperatorMessage(final g_2 from, String text) {
        final c_2 message = new c_2(UUID.randomUUID().toString(), System.currentTimeMillis(), c_2.e_2.OPERATOR,
                from.getName(), text, from.getAvatarUrl(), c_2.d_2.SENT, null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Listener current;
                boolean operatorChanged;
                synchronized (e_2.this) {
                    operatorChanged = operator != from;
                    operator = from;
                    current = listener;
                }
                if (operatorChanged && current != null) {
                    current.onOperatorChanged(from);
                }
                add(message);
            }
        });
    }

    /** The operator's side: the current operator closes the chat. */
    public void closeChatByOperator() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Listener current;
                g_2 closing;
                synchronized (e_2.this) {
                    current = listener;
                    closing = operator;
                }
                if (current != null && closing != null) {
                    current.onChatClosedByOperator(closing);
                }
            }
        });
    }

    /** Rates the operator with this id, 1 to 5; a later rating replaces an earlier one. */
    public synchronized void rateOperator(String operatorId, int rating) {
        session.checkNotDestroyed();
        ratings.put(operatorId, rating);
    }

    /** The rating the visitor gave the operator, or null. */
    public synchronized Integer getOperatorRating(String operatorId) {
        return ratings.get(operatorId);
    }

    private void add(final c_2 message) {
        Listener current;
        synchronized (this) {
            messages.add(message);
            current = listener;
        }
        if (current != null) {
            current.onMessageAdded(message);
        }
    }

    private void markSent(final c_2 sending, final l_2 callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                c_2 sent = sending.withSendStatus(c_2.d_2.SENT);
                Listener current;
                synchronized (e_2.this) {
                    int index = messages.indexOf(sending);
                    if (index < 0) {
                        return;
                    }
                    messages.set(index, sent);
                    current = listener;
                }
                if (current != null) {
                    current.onMessageChanged(sending, sent);
                }
                if (callback != null) {
                    callback.onSuccess(sent.getId());
                }
            }
        });
    }
}
