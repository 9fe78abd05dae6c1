/*
 * Shows one address row of the order details list. The constructor binds the address text view,
 * and each bind replaces its text with the item's address.
 */
package store.panda.client.presentation.screens.orders.details.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import store.panda.client.orders.details.model.DetailsAddressItem;
import store.panda.client.presentation.base.BaseViewHolder;

public class DetailsAddressViewHolder extends BaseViewHolder<DetailsAddressItem> {

    TextView textViewAddressValue;

    public DetailsAddressViewHolder(View itemView) {
        super(itemView);

        // Must run before bind can be called, because textViewAddressValue stays null until
        // ButterKnife sets it here.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(DetailsAddressItem addressItem) {
        textViewAddressValue.setText(addressItem.getAddress());
    }
}
