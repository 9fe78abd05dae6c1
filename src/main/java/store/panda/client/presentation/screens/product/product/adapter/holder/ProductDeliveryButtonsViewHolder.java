/*
 * Renders the shipping row of a product list as a header button. bind takes the warehouse stock
 * and selected delivery id from the entity, picks the matching shipment, and builds a subtitle
 * from that shipment's price, title and day range. A click hands the same stock and id back to the
 * listener.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.data.model.DeliveryOption;
import store.panda.client.data.model.WarehouseStock;
import store.panda.client.presentation.screens.product.product.adapter.ProductDeliveryButtonsEntity;
import store.panda.client.presentation.screens.product.product.adapter.ProductItemListener;
import store.panda.client.presentation.screens.product.product.view.ProductHeaderButton;
import store.panda.client.presentation.util.PluralFormatter;
import store.panda.client.presentation.util.PriceFormatter;

public class ProductDeliveryButtonsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the generated binding in this package can assign it; it is looked up
     * under id buttonHeader.
     */
    ProductHeaderButton buttonDelivery;

    private final ProductItemListener listener;

    public ProductDeliveryButtonsViewHolder(View itemView, ProductItemListener listener) {
        super(itemView);
        // Must run before bind touches buttonDelivery, which stays null until the binding fills
        // it.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(ProductDeliveryButtonsEntity entity) {
        final Context context = itemView.getContext();
        buttonDelivery.setIcon(R.drawable.ic_delivery);
        buttonDelivery.setOnClickListener(v -> listener.onDeliveryClick(entity.getInventoryGroup(), entity.getSelectedDeliveryInfoId()));
        buttonDelivery.setTitle(context.getString(R.string.product_options_shipping));
        final WarehouseStock warehouseStock = entity.getInventoryGroup();
        // Starts empty and is always written back, so a recycled holder never keeps an old
        // subtitle; a null stock or an empty shipment list leaves it empty.
        String subtitle = "";
        if (warehouseStock != null) {
            DeliveryOption shipment = null;
            // A linear search by id: with shipments [a, b] and selected id b this yields b, while
            // id x finds nothing and drops to the fallback below, yielding a.
            for (final DeliveryOption info : warehouseStock.getShipments()) {
                if (info.getId().equals(entity.getSelectedDeliveryInfoId())) {
                    shipment = info;
                    break;
                }
            }
            // fall back to the first shipment when the selected one is not found
            if (shipment == null && !warehouseStock.getShipments().isEmpty()) {
                shipment = warehouseStock.getShipments().get(0);
            }
            if (shipment != null) {
                // The maximum day count is passed first, then the minimum and maximum again, with
                // a separate zero-day string resource alongside.
                final String daysCount = PluralFormatter.formatPlural(context, R.plurals.plural_delivery_max_min_days, R.string.delivery_days_count_zero,
                        shipment.getDaysCountMax(), shipment.getDaysCountMin(), shipment.getDaysCountMax());
                // a price below the smallest normal float counts as free delivery
                subtitle = shipment.getPrice().getPrice() < 1.175494351E-38F
                        ? context.getString(R.string.product_free_delivery, daysCount)
                        : shipment.getTitle() + ", " + PriceFormatter.formatPrice(shipment.getPrice(), itemView.getContext()) + ", " + daysCount;
            }
        }
        buttonDelivery.setSubtitle(subtitle);
    }
}
