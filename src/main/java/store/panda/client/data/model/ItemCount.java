/*
 * Wraps a single count so that it can appear among purchase items. The value is fixed when the
 * object is built.
 */
package store.panda.client.data.model;

import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;

public class ItemCount implements PurchaseItem {

    private int count;

    public ItemCount(final int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
