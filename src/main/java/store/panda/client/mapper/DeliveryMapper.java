/*
 * Turns a DeliveryInfo into rows for choosing a delivery and resolves the current choice into a
 * DeliveryAddress. Both public methods read the choice the same way: the carrier value is taken as
 * a shipment id and the note value as a warehouse id, and both are matched with TextUtils.equals
 * against each option.
 */
package store.panda.client.mapper;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.DeliveryOption;
import store.panda.client.data.model.WarehouseStock;
import store.panda.client.presentation.screens.delivery.adapter.country.CountryItem;
import store.panda.client.presentation.screens.delivery.adapter.variant.VariantItem;
import store.panda.client.presentation.screens.delivery.list.adapter.DeliveryAdapter;
import store.panda.client.presentation.screens.delivery.list.adapter.model.CountrySection;
import store.panda.client.presentation.screens.delivery.list.adapter.model.DeliveryItem;
import store.panda.client.presentation.screens.delivery.list.adapter.model.VariantSection;
import store.panda.client.presentation.screens.delivery.info.DeliveryAddress;
import store.panda.client.presentation.screens.delivery.info.DeliveryInfo;

public class DeliveryMapper {
    /**
     * Used only to resolve the two section header strings in buildDeliveryItems.
     */
    private final Context context;

    public DeliveryMapper(Context context) {
        this.context = context;
    }

    /**
     * Returns an empty list when options are null or empty; otherwise the country section always
     * comes first, and the variant section follows only when some option holds the chosen pair.
     */
    public List<DeliveryItem> buildDeliveryItems(DeliveryInfo deliveryInfo) {
        List<DeliveryItem> deliveryItems = new ArrayList<>();
        String selectedShipmentId = deliveryInfo.getCarrier();
        String selectedWarehouseId = deliveryInfo.getNote();
        List<WarehouseStock> deliveryOptions = deliveryInfo.getOptions();
        if (deliveryOptions != null && !deliveryOptions.isEmpty()) {
            List<CountryItem> countryItems = new ArrayList<>();
            ShipmentGroup selectedShipmentGroup = null;
            for (WarehouseStock option : deliveryInfo.getOptions()) {
                List<DeliveryOption> shipments = option.getShipments();
                // Options with null or empty shipments get no country row and can never be
                // selected.
                if (shipments != null && !shipments.isEmpty()) {
                    boolean isSelected = false;
                    for (DeliveryOption shipment : shipments) {
                        boolean isMatchShipmentId = TextUtils.equals(selectedShipmentId, shipment.getId());
                        // The warehouse test does not depend on the shipment, and both tests must
                        // hold; two nulls count as equal, so a null carrier and note match a null
                        // shipment id in a null warehouse.
                        boolean isMatchWarehouseId = TextUtils.equals(option.getWarehouseId(), selectedWarehouseId);
                        isSelected = isMatchShipmentId && isMatchWarehouseId;
                        if (isSelected) {
                            break;
                        }
                    }
                    if (isSelected) {
                        // If more than one option matches, a later one overwrites this, so the
                        // variant section shows the last match.
                        selectedShipmentGroup = new ShipmentGroup(option.getShipments(), option.getWarehouseId());
                    }
                    countryItems.add(new CountryItem(option, isSelected));
                }
            }
            //noinspection unchecked
            deliveryItems.add(new CountrySection(countryItems, context.getString(R.string.header_shipper_selection_country)));
            // Example: option w1 with shipments s1 and s2, option w2 with s3, carrier s3 and note
            // w2 give country rows w1 unselected and w2 selected, then one variant row s3 marked
            // selected.
            if (selectedShipmentGroup != null) {
                List<VariantItem> variantItems = new ArrayList<>();
                String selectedWarehouse = selectedShipmentGroup.getWarehouseId();
                for (DeliveryOption shipment : selectedShipmentGroup.getShipments()) {
                    variantItems.add(new VariantItem(shipment, selectedWarehouse, TextUtils.equals(selectedShipmentId, shipment.getId())));
                }
                //noinspection unchecked
                deliveryItems.add(new VariantSection(variantItems, context.getString(R.string.header_shipper_selection)));
            }
        }
        return deliveryItems;
    }

    /**
     * Returns a DeliveryAddress for the first option and shipment that match carrier and note;
     * options must be non-null, because the loop reads them before any check.
     */
    public DeliveryAddress findSelectedOption(DeliveryInfo deliveryInfo, DeliveryAdapter.DeliverySelection deliverySelection) {
        String selectedShipmentId = deliveryInfo.getCarrier();
        String selectedWarehouseId = deliveryInfo.getNote();
        for (WarehouseStock option : deliveryInfo.getOptions()) {
            List<DeliveryOption> shipments = option.getShipments();
            if (shipments != null && !shipments.isEmpty()) {
                for (DeliveryOption shipment : shipments) {
                    boolean isMatchShipmentId = TextUtils.equals(selectedShipmentId, shipment.getId());
                    boolean isMatchWarehouseId = TextUtils.equals(option.getWarehouseId(), selectedWarehouseId);
                    if (isMatchShipmentId && isMatchWarehouseId) {
                        DeliveryAddress.Builder builder = new DeliveryAddress.Builder();
                        // On a match, name and comment come from deliverySelection and the phone
                        // field takes the estimate; the fallback below takes name and comment from
                        // the first shipment and option and sets no phone.
                        builder.setName(deliverySelection.getShipmentId());
                        builder.setDeliveryOption(option);
                        builder.setAddress(shipment);
                        builder.setPhone(deliveryInfo.getEstimate());
                        builder.setComment(deliverySelection.getWarehouseId());
                        return builder.build();
                    }
                }
            }
        }
        // With no match, the first option and its first shipment are used, which throws when
        // options are empty or that option's shipments are null or empty.
        WarehouseStock option = deliveryInfo.getOptions().get(0);
        DeliveryOption shipment = option.getShipments().get(0);
        DeliveryAddress.Builder builder = new DeliveryAddress.Builder();
        builder.setName(shipment.getId());
        builder.setComment(option.getWarehouseId());
        builder.setDeliveryOption(option);
        builder.setAddress(shipment);
        return builder.build();
    }

    /**
     * Pairs the matched option's shipments with its warehouse id so the variant rows can be built
     * after the loop over options ends.
     */
    private static class ShipmentGroup {

        private final List<DeliveryOption> shipments;
        private final String warehouseId;

        public ShipmentGroup(List<DeliveryOption> shipments, String warehouseId) {
            this.shipments = shipments;
            this.warehouseId = warehouseId;
        }

        public List<DeliveryOption> getShipments() {
            return shipments;
        }

        public String getWarehouseId() {
            return warehouseId;
        }
    }
}
