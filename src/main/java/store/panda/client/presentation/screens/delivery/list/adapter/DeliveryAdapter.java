/*
 * Lists the delivery screen as a sequence of section cards: each DeliveryItem reports its own view
 * type, which picks a CountryViewHolder or a VariantsViewHolder, and both holders are built on the
 * same card layout. Country and variant taps reach the two listeners given to the constructor as a
 * DeliverySelection, a pair of shipment id and warehouse id.
 */
package store.panda.client.presentation.screens.delivery.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseListAdapter;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.delivery.adapter.delivery.holder.CountryViewHolder;
import store.panda.client.presentation.screens.delivery.adapter.delivery.holder.VariantsViewHolder;
import store.panda.client.presentation.screens.delivery.list.adapter.model.DeliveryItem;

public class DeliveryAdapter extends BaseListAdapter<DeliveryItem> {

    private final CountrySelectListener countryListener;
    private final VariantSelectListener variantListener;

    public DeliveryAdapter(CountrySelectListener countryListener, VariantSelectListener variantListener) {
        this.countryListener = countryListener;
        this.variantListener = variantListener;
    }

    /**
     * Type 0 comes from CountrySection and type 1 from VariantSection, each fixing the number in
     * its constructor; any other value, such as a plain DeliveryItem built with 2, ends in an
     * IllegalStateException.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // 0: country section, 1: variant section
        switch (viewType) {
            case 0: {
                View view = layoutInflater.inflate(R.layout.item_delivery_card_with_list, parent, false);
                return new CountryViewHolder(view, countryListener);
            }
            case 1: {
                View view = layoutInflater.inflate(R.layout.item_delivery_card_with_list, parent, false);
                return new VariantsViewHolder(view, variantListener);
            }
        }

        throw new IllegalStateException("Unknown view type: " + viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Reading the type from the item keeps it in step with the section class, so a new section
        // needs a new case here and a new constant in its model.
        return getItems().get(position).getViewType();
    }

    public interface CountrySelectListener {
        void onCountrySelected(DeliverySelection deliverySelection);
    }

    public interface VariantSelectListener {
        void onVariantSelected(DeliverySelection deliverySelection);
    }

    /**
     * Value handed back on selection; CountryItemViewHolder fills shipmentId with the id of the
     * warehouse's first shipment.
     */
    public static class DeliverySelection {
        private final String shipmentId;
        private final String warehouseId;

        public DeliverySelection(String shipmentId, String warehouseId) {
            this.shipmentId = shipmentId;
            this.warehouseId = warehouseId;
        }

        public String getShipmentId() {
            return shipmentId;
        }

        public String getWarehouseId() {
            return warehouseId;
        }
    }
}
