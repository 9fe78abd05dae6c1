package store.panda.client.presentation.screens.search.adapter.items;

import java.util.List;

import store.panda.client.data.model.Product2;

/**
 * Recently seen products row. The list is stored by reference, not copied.
 */
public class LastProductsItem extends SearchItem {

    private final List<Product2> products;

    public LastProductsItem(List<Product2> products) {
        super(LAST_PRODUCTS);
        this.products = products;
    }

    public List<Product2> getProducts() {
        return products;
    }
}
