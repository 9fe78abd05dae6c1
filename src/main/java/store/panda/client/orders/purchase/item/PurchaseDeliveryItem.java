/*
 * PurchaseItem holding a single DeliveryOption, set in the constructor and returned by
 * getDeliveryInfo; the field is final, so the reference never changes after construction.
 */
package store.panda.client.orders.purchase.item;

import store.panda.client.data.model.DeliveryOption;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem;

public class PurchaseDeliveryItem implements PurchaseItem {
    private final DeliveryOption deliveryInfo;

    public PurchaseDeliveryItem(DeliveryOption deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public DeliveryOption getDeliveryInfo() {
        return deliveryInfo;
    }
}
