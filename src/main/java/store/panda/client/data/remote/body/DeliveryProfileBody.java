/*
 * Wraps a single delivery profile id, which is set in the constructor and has no getter.
 */
package store.panda.client.data.remote.body;

public class DeliveryProfileBody {

    private String deliveryProfileId;

    public DeliveryProfileBody(String deliveryProfileId) {
        this.deliveryProfileId = deliveryProfileId;
    }
}
