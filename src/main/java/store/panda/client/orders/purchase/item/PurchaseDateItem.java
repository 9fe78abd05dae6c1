/*
 * Immutable PurchaseItem that carries one Date, set once in the constructor and read through
 * getDate.
 */
package store.panda.client.orders.purchase.item;

import java.util.Date;

import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;

public class PurchaseDateItem implements PurchaseItem {
    private final Date date;

    public PurchaseDateItem(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
