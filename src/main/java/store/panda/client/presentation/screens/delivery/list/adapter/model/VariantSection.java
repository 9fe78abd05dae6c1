/*
 * Variant card model with view type 1, which DeliveryAdapter maps to a VariantsViewHolder,
 * carrying the card title and its VariantItem rows.
 */
package store.panda.client.presentation.screens.delivery.list.adapter.model;

import java.util.List;

import store.panda.client.presentation.screens.delivery.adapter.variant.VariantItem;

public class VariantSection extends DeliveryItem {

    private final List<VariantItem> variants;
    private final String title;

    public VariantSection(List<VariantItem> variants, String title) {
        // The 1 must match the variant case in DeliveryAdapter.onCreateViewHolder.
        super(1);
        this.variants = variants;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<VariantItem> getVariants() {
        return variants;
    }
}
