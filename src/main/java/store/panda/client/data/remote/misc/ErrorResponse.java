/*
 * Error body carrying a message text and a user profile; absent fields read as null.
 */
package store.panda.client.data.remote.misc;

import store.panda.client.data.model.UserProfile;

public class ErrorResponse {
    private String message;
    private UserProfile user;

    public String getMessage() {
        return message;
    }

    public UserProfile getUser() {
        return user;
    }
}
