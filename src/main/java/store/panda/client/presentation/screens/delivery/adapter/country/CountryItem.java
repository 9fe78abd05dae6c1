/*
 * Row model for the country list, holding one warehouse stock entry and whether it is chosen;
 * CountryItemViewHolder shows that flag as its radio button state.
 */
package store.panda.client.presentation.screens.delivery.adapter.country;

import store.panda.client.data.model.WarehouseStock;

public class CountryItem {

    private final WarehouseStock warehouse;
    private final boolean selected;

    public CountryItem(WarehouseStock warehouse, boolean selected) {
        this.warehouse = warehouse;
        this.selected = selected;
    }

    public WarehouseStock getWarehouse() {
        return warehouse;
    }

    public boolean isSelected() {
        return selected;
    }
}
