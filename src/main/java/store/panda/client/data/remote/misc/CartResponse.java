/*
 * Response body wrapping a single Checkout in its cart field.
 */
package store.panda.client.data.remote.misc;

import store.panda.client.data.model.Checkout;

public class CartResponse {
    private Checkout cart;

    public Checkout getCart() {
        return cart;
    }
}
