/*
 * Shows the latest due date of a delivery item, or hides the text when there is nothing to show.
 */
package store.panda.client.presentation.screens.orders.order.view.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.orders.purchase.item.PurchaseDeliveryItem;

public class DeliveryTimeViewHolder extends BaseViewHolder<PurchaseDeliveryItem> {
    TextView textViewTime;

    public DeliveryTimeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PurchaseDeliveryItem item) {
        // Both the delivery info and its formatted due date must be present. If either is null,
        // the text view is hidden.
        if (item.getDeliveryInfo() != null && item.getDeliveryInfo().getDueDateMaxFormatted() != null) {
            textViewTime.setText(item.getDeliveryInfo().getDueDateMaxFormatted());
            textViewTime.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's height the same whether or not a date is
            // shown.
            textViewTime.setVisibility(View.INVISIBLE);
        }
    }

}
