/*
 * Response body with a list of addresses. The list starts empty, so a body without the key gives
 * an empty list.
 */
package store.panda.client.data.remote.misc;

import java.util.ArrayList;
import java.util.List;

import store.panda.client.data.model.Address;

public class AddressesResponse {
    private List<Address> addresses = new ArrayList<>();

    public List<Address> getAddresses() {
        return addresses;
    }
}
