/*
 * Shows one warehouse as a country row with a radio button, and reports a tap as a
 * DeliverySelection built from the warehouse id and the id of its first shipment.
 */
package store.panda.client.presentation.screens.delivery.adapter.country;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import store.panda.client.data.model.DeliveryOption;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.delivery.list.adapter.DeliveryAdapter;

public class CountryItemViewHolder extends BaseViewHolder<CountryItem> {

    /**
     * Views are package-visible so CountryItemViewHolder_ViewBinding, reached through
     * ButterKnife.bind in the constructor, can assign them.
     */
    RadioButton radioButton;

    TextView textViewTitle;

    View viewContainer;

    private final DeliveryAdapter.CountrySelectListener listener;

    public CountryItemViewHolder(View itemView, DeliveryAdapter.CountrySelectListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(CountryItem item) {
        textViewTitle.setText(item.getWarehouse().getWarehouseName());
        radioButton.setChecked(item.isSelected());

        // Requires the warehouse to list at least one shipment; tapping a country always picks its
        // first shipment.
        DeliveryOption shipment = item.getWarehouse().getShipments().get(0);
        String shipmentId = shipment.getId();
        DeliveryAdapter.DeliverySelection deliverySelection = new DeliveryAdapter.DeliverySelection(shipmentId, item.getWarehouse().getWarehouseId());

        // Setting the listener on every bind replaces the one left from the row this recycled
        // holder showed before.
        viewContainer.setOnClickListener(view -> listener.onCountrySelected(deliverySelection));
    }
}
