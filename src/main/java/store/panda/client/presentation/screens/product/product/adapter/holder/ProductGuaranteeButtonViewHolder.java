/*
 * Renders the buyer-protection row as a header button with a fixed icon, title and subtitle. A
 * click passes the entity's product to the listener's protection handler.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.product.product.adapter.ProductGuaranteeEntity;
import store.panda.client.presentation.screens.product.product.adapter.ProductItemListener;
import store.panda.client.presentation.screens.product.product.view.ProductHeaderButton;

public class ProductGuaranteeButtonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Named buttonDelivery, but holds this row's button; the binding assigns it from id
     * buttonHeader.
     */
    ProductHeaderButton buttonDelivery;

    private final ProductItemListener listener;

    public ProductGuaranteeButtonViewHolder(View itemView, ProductItemListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void bind(ProductGuaranteeEntity entity) {
        final Context context = itemView.getContext();

        buttonDelivery.setIcon(R.drawable.ic_guarantee);
        buttonDelivery.setTitle(context.getString(R.string.orders_protection_header_title));
        // The subtitle is a fixed string, so every bind writes the same text.
        buttonDelivery.setSubtitle(buttonDelivery.getResources().getString(R.string.product_options_protection_details));
        // The lambda captures this bind's entity, so rebinding a recycled holder replaces the
        // product that is sent on click.
        buttonDelivery.setOnClickListener(v -> listener.onProtectionClick(entity.getProduct()));
    }
}
