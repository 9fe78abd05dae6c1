/*
 * Immutable PurchaseItem that bundles an order's date, its payment type held as a Purchase, the
 * order number and a free-text comment, all set once in the constructor.
 */
package store.panda.client.orders.purchase.item;

import java.util.Date;

import store.panda.client.data.model.Purchase;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;

public class PurchaseOrderInfoItem implements PurchaseItem {
    private final Date date;
    private final Purchase paymentType;
    private final String orderNumber;
    private final String comment;

    /**
     * Arguments are stored as given with no null checks, so each getter returns whatever was
     * passed, null included.
     */
    public PurchaseOrderInfoItem(Date date, Purchase paymentType, String orderNumber, String comment) {
        this.date = date;
        this.paymentType = paymentType;
        this.orderNumber = orderNumber;
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public Date getDate() {
        return date;
    }

    public Purchase getPaymentType() {
        return paymentType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
