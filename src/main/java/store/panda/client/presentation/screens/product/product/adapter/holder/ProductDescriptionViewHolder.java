/*
 * Shows the fixed description row as a header button. bind ignores the entity's contents and sets
 * a constant title and icon, and a click only tells the listener that the description was
 * requested.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.product.product.adapter.DescriptionItem;
import store.panda.client.presentation.screens.product.product.adapter.ProductItemListener;
import store.panda.client.presentation.screens.product.product.view.ProductHeaderButton;

public class ProductDescriptionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the generated binding in this package can assign it.
     */
    ProductHeaderButton buttonDescription;

    private final ProductItemListener listener;

    public ProductDescriptionViewHolder(View itemView, ProductItemListener listener) {
        super(itemView);
        // Fills buttonDescription through the generated binding, which must finish before bind
        // touches the button.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(DescriptionItem entity) {
        final Context context = itemView.getContext();
        buttonDescription.setTitle(context.getString(R.string.product_options_description));
        buttonDescription.setIcon(R.drawable.ic_description);
        buttonDescription.setOnClickListener(v -> listener.onDescriptionClick());
    }
}
