/*
 * Row model for one delivery option in a variant section, carrying whether it is selected and the
 * warehouse it belongs to.
 */
package store.panda.client.presentation.screens.delivery.adapter.variant;

import store.panda.client.data.model.DeliveryOption;

public class VariantItem {

    private final DeliveryOption variant;
    private final boolean selected;
    private final String id;

    public VariantItem(DeliveryOption variant, String warehouseId, boolean selected) {
        this.variant = variant;
        this.selected = selected;
        // getId returns this warehouse id, not an id of the delivery option.
        this.id = warehouseId;
    }

    public DeliveryOption getVariant() {
        return variant;
    }

    public String getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }
}
