/*
 * Gives empty purchase rows a holder whose bind does nothing, so the row only shows its layout.
 */
package store.panda.client.presentation.screens.orders.order.view.order;

import android.view.View;

import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.orders.purchase.item.PurchaseEmptyItem;

public class EmptyViewHolder extends BaseViewHolder<PurchaseEmptyItem> {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(PurchaseEmptyItem item) {
        // no-op
    }
}
