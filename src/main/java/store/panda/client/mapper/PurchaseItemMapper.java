/*
 * Wraps each ItemCount in a PurchaseWrapper, always passing the constant 1 as the first argument,
 * so every mapped item is wrapped the same way.
 */
package store.panda.client.mapper;

import store.panda.client.data.model.ItemCount;
import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseWrapper;

public class PurchaseItemMapper extends AbstractMapper<ItemCount, PurchaseWrapper<ItemCount>> {
    @Override
    public PurchaseWrapper<ItemCount> map(ItemCount item) {
        return new PurchaseWrapper<>(1, item);
    }
}
