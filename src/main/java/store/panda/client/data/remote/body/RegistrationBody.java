/*
 * Groups the email, password and AddressBody for a registration request, all set in the
 * constructor, with no getters.
 */
package store.panda.client.data.remote.body;

public class RegistrationBody {

    private String email;
    private String password;
    private AddressBody address;

    public RegistrationBody(String email, String password, AddressBody address) {
        this.email = email;
        this.password = password;
        this.address = address;
    }
}
