package store.panda.client.data.remote;

/**
 * A user name and password for HTTP basic authentication.
 */
public class Credentials {

    private final String username;
    private final String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * The value of an Authorization header: "Basic " and the base64 of "username:password".
     */
    public String basic() {
        return okhttp3.Credentials.basic(username, password);
    }
}
