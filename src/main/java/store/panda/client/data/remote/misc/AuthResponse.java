/*
 * Response body holding a token string and a user profile; each reads as null when absent.
 */
package store.panda.client.data.remote.misc;

import store.panda.client.data.model.UserProfile;

public class AuthResponse {
    private String token;
    private UserProfile user;

    public String getToken() {
        return token;
    }

    public UserProfile getUser() {
        return user;
    }
}
