package store.panda.client.data.model;

/**
 * The outcome of a finished phone check: the verification session and the token it issued,
 * which the server checks in turn.
 */
public class VerificationResult {

    private final String sessionId;
    private final String token;

    public VerificationResult(String sessionId, String token) {
        this.sessionId = sessionId;
        this.token = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }
}
