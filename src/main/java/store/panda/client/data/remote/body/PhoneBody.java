/*
 * Wraps one phone string, set only through the constructor.
 */
package store.panda.client.data.remote.body;

public class PhoneBody {

    private String phone;

    public PhoneBody(String phone) {
        this.phone = phone;
    }
}
