/*
 * Wraps a list of product ids of any object type, stored as passed in the field named productsIds.
 */
package store.panda.client.data.remote.body;

import java.util.List;

public class ProductIdsBody {

    private List<Object> productsIds;

    public ProductIdsBody(List<Object> productIds) {
        this.productsIds = productIds;
    }
}
