/*
 * Row with a radio button for one credit card. bind stores the card and checks the button when it
 * equals the selected card. A tap on the row checks the button and reports that card to the
 * listener.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import store.panda.client.data.model.CreditCard;
import store.panda.client.presentation.screens.cartandordering.AddressClickListener;

public class NewCardViewHolder extends RecyclerView.ViewHolder {

    RadioButton radioButton;
    private AddressClickListener listener;
    private CreditCard card;

    public NewCardViewHolder(View itemView, AddressClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        // The handler reads the card field at tap time, so it reports the card stored by the last
        // bind. With a null listener the tap is ignored and the button is not changed.
        itemView.setOnClickListener(v -> {
            if (this.listener != null) {
                radioButton.setChecked(true);
                this.listener.onCardClick(card);
            }
        });
    }

    public void bind(CreditCard card, CreditCard selected) {
        // card must be non-null. A null selected simply gives false.
        boolean checked = card.equals(selected);
        this.card = card;
        radioButton.setChecked(checked);
    }
}
