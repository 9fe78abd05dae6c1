// Stand-in for a Webim SDK support-chat session (com.webimapp.android.sdk.WebimSession; no
// registry serves the SDK, and the app's code does not name this class, so it has a plain name).
// The session lives in memory: resume/pause mark the visitor active or not, destroy ends it, and
// its message stream (e_2) keeps the messages.
package c.l.a.a;

public final class ChatSession {

    private final String accountName;
    private final String location;
    private final e_2 stream = new e_2(this);
    private boolean active;
    private boolean destroyed;

    ChatSession(String accountName, String location) {
        this.accountName = accountName;
        this.location = location;
    }

    public synchronized void resume() {
        checkNotDestroyed();
        active = true;
    }

    public synchronized void pause() {
        active = false;
    }

    public synchronized void destroy() {
        active = false;
        destroyed = true;
    }

    /** True between resume and pause/destroy. */
    public synchronized boolean isActive() {
        return active;
    }

    public e_2 getStream() {
        return stream;
    }

    synchronized void checkNotDestroyed() {
        if (destroyed) {
            throw new IllegalStateException("The chat session for " + accountName + "/" + location + " is destroyed");
        }
    }
}
