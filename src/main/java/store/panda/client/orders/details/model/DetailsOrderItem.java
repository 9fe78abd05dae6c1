/*
 * Order row of the details list with view type 0; it wraps the OrderDetails that the adapter's
 * getOrder returns.
 */
package store.panda.client.orders.details.model;

import store.panda.client.data.model.OrderDetails;

public class DetailsOrderItem extends DetailsItem {
    private final OrderDetails order;

    public DetailsOrderItem(OrderDetails order) {
        super(0);
        this.order = order;
    }

    public OrderDetails getOrder() {
        return order;
    }
}
