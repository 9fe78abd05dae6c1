/*
 * Wraps one email string, set once in the constructor and read back through getEmail.
 */
package store.panda.client.data.remote.body;

public class EmailBody {

    private String email;

    public EmailBody(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
