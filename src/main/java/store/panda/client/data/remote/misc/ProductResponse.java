/*
 * Response body wrapping one product. Unlike most related response types, it has a setter, so the
 * product can be replaced after reading.
 */
package store.panda.client.data.remote.misc;

import store.panda.client.data.model.Product;

public class ProductResponse {

    private Product product;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
