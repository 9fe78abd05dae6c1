/*
 * Base list row whose only state is the view type DeliveryAdapter uses to choose a holder.
 */
package store.panda.client.presentation.screens.delivery.list.adapter.model;

public class DeliveryItem {
    private final int viewType;

    public DeliveryItem(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
