/*
 * Address row of the order details list, created with view type 1.
 */
package store.panda.client.orders.details.model;

public class DetailsAddressItem extends DetailsItem {
    private final String address;

    public DetailsAddressItem(String address) {
        super(1);
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
