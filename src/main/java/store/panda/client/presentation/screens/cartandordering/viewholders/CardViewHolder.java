/*
 * Renders one payment card row: the card number, an icon picked by card type, and a radio button
 * marking the selected card. Row clicks go to a listener with that card.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.data.model.CreditCard;
import store.panda.client.presentation.screens.cartandordering.CardClickListener;
import store.panda.client.presentation.util.ImageLoader;

public class CardViewHolder extends RecyclerView.ViewHolder {

    ImageView imageViewIcon;
    TextView textViewNumber;
    RadioButton radioButton;

    private CardClickListener listener;

    public CardViewHolder(View itemView, CardClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(CreditCard card, CreditCard selectedCard) {
        textViewNumber.setText(card.getNumber());
        // Types 1 and 2 use fixed local drawables. Any other type shows the default card drawable,
        // then loads the card's own icon over it.
        switch (card.getType()) {
            case 1:
                imageViewIcon.setImageResource(R.drawable.ic_google_pay);
                break;
            case 2:
                imageViewIcon.setImageResource(R.drawable.ic_samsung_pay_logo);
                break;
            default:
                // The default is set first, so a recycled row does not keep the previous card's
                // icon while loading; it is also the fallback given to the loader.
                imageViewIcon.setImageResource(R.drawable.ic_default_card);
                ImageLoader.loadCropped(imageViewIcon, card.getIcon(), R.drawable.ic_default_card);
        }
        // equals decides selection, so a null selectedCard leaves the row unchecked.
        radioButton.setChecked(card.equals(selectedCard));
        // Replaced on each bind, so a click reports the card this row now shows; with a null
        // listener, clicks are ignored.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCardSelected(card);
            }
        });
    }
}
