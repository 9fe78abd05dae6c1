/*
 * Shows one type row of the order details list, with a title and a formatted price taken from the
 * item. Both text views are bound through ButterKnife in the constructor.
 */
package store.panda.client.presentation.screens.orders.details.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import store.panda.client.orders.details.model.DetailsTypeItem;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.util.PriceFormatter;

public class DetailsTypeViewHolder extends BaseViewHolder<DetailsTypeItem> {

    TextView textViewTypesValue;
    TextView textViewTypePrice;

    public DetailsTypeViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(DetailsTypeItem item) {
        textViewTypesValue.setText(item.getTitle());

        // The item's info value goes through PriceFormatter with the price view's own context; the
        // title above is set as given.
        String formattedPrice = PriceFormatter.formatPrice(item.getInfo(), textViewTypePrice.getContext());
        textViewTypePrice.setText(formattedPrice);
    }
}
