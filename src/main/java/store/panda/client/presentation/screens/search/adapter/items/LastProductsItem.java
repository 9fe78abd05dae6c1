/*
 * Holds product summaries under the LAST_PRODUCTS type, which makes SearchAdapter pair this item
 * with LastProductsViewHolder and the current search params.
 */
package store.panda.client.presentation.screens.search.adapter.items;

import java.util.List;

import store.panda.client.data.model.ProductSummary;

public class LastProductsItem extends SearchItem {

    private final List<ProductSummary> products;

    public LastProductsItem(List<ProductSummary> products) {
        super(LAST_PRODUCTS);
        this.products = products;
    }

    public List<ProductSummary> getProducts() {
        return products;
    }
}
