/*
 * Response body returning a delivery profile as an Address together with a user profile. Either
 * getter returns null when its field is absent.
 */
package store.panda.client.data.remote.misc;

import store.panda.client.data.model.Address;
import store.panda.client.data.model.UserProfile;

public class DeliveryProfileResponse {
    private Address deliveryProfile;
    private UserProfile user;

    public Address getDeliveryProfile() {
        return deliveryProfile;
    }

    public UserProfile getUser() {
        return user;
    }
}
