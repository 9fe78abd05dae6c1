/*
 * Bundles a products response and a shops response so that both can be handed on as one value. It
 * only stores them and returns them.
 */
package store.panda.client.data.model;

import store.panda.client.data.remote.misc.ShopsResponse;
import store.panda.client.data.remote.misc.WrapperResponse;

public class DataSources {

    private WrapperResponse productsData;
    private ShopsResponse shopsData;

    public DataSources(final WrapperResponse productsData, final ShopsResponse shopsData) {
        this.productsData = productsData;
        this.shopsData = shopsData;
    }

    public WrapperResponse getProductsData() {
        return productsData;
    }

    public ShopsResponse getShopsData() {
        return shopsData;
    }
}
