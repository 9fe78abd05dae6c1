/*
 * Shows one address as recipient text in a list row and forwards row clicks with that address.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import store.panda.client.data.model.Address;
import store.panda.client.presentation.screens.cartandordering.AddressClickListener;
import store.panda.client.presentation.util.UiUtils;

public class AddressWithOrderTitleViewHolder extends RecyclerView.ViewHolder {

    TextView textViewAddress;

    private AddressClickListener listener;

    public AddressWithOrderTitleViewHolder(View itemView, AddressClickListener listener) {
        super(itemView);
        this.listener = listener;
        // Fills textViewAddress from itemView; this must run before bind uses it.
        ButterKnife.bind(this, itemView);
    }

    public void bind(Address address) {
        textViewAddress.setText(UiUtils.formatRecipient(itemView.getContext(), address, false));
        // The click handler is replaced on each bind, so a recycled row reports the address it now
        // shows; with a null listener, clicks do nothing.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAddressClick(address);
            }
        });
    }
}
