/*
 * Screen methods for the delivery presenter: show one address's details, show an empty state, or
 * set the DeliveryItem rows of the list.
 */
package store.panda.client.presentation.screens.delivery;

import java.util.List;

import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.screens.delivery.list.adapter.model.DeliveryItem;
import store.panda.client.presentation.screens.delivery.info.DeliveryAddress;

public interface DeliveryView extends MvpView {
    void showDeliveryDetails(DeliveryAddress deliveryAddress);
    void showEmptyState();

    void setData(List<DeliveryItem> items);
}
