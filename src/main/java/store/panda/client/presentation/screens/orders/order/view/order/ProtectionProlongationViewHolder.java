/*
 * Shows a protection note in a purchase row and forwards user selections inside it to the
 * OrderItemListener given to the constructor.
 */
package store.panda.client.presentation.screens.orders.order.view.order;

import android.view.View;

import butterknife.ButterKnife;

import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.delegates.binder.OrderItemListener;
import store.panda.client.presentation.views.ProtectionData;
import store.panda.client.presentation.views.ProtectionView;
import store.panda.client.orders.purchase.item.PurchaseNoteItem;

public class ProtectionProlongationViewHolder extends BaseViewHolder<PurchaseNoteItem> {

    ProtectionView protectionView;

    private final OrderItemListener selectionListener;

    public ProtectionProlongationViewHolder(View itemView, OrderItemListener selectionListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.selectionListener = selectionListener;
    }

    @Override
    public void bind(PurchaseNoteItem item) {
        boolean hasAuthor = item.getAuthor() != null;

        // The whole protection view is collapsed when the note has no author, so it takes no space
        // in the list.
        protectionView.setVisibility(hasAuthor ? View.VISIBLE : View.GONE);

        // Listener and data are only set for notes with an author. A recycled holder that gets an
        // authorless note keeps its old data, but that data stays hidden.
        if (hasAuthor) {
            protectionView.setUserSelectionListener(selectionListener);
            protectionView.setProtectionData(new ProtectionData(item.getAuthor(), item.getText()));
        }
    }
}
