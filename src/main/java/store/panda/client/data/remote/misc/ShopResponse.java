/*
 * Response body wrapping one shop, null when absent.
 */
package store.panda.client.data.remote.misc;

import store.panda.client.data.model.Shop;

public class ShopResponse {
    private Shop shop;

    public Shop getShop() {
        return shop;
    }
}
