/*
 * Shows the confirm button of a purchase status row and passes taps on it to the OrderItemListener
 * given to the constructor.
 */
package store.panda.client.presentation.screens.orders.order.view.order;

import android.view.View;

import butterknife.ButterKnife;

import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.delegates.binder.OrderItemListener;
import store.panda.client.presentation.views.PandaoSubmitButton;
import store.panda.client.orders.purchase.item.PurchaseStatusItem;

public class ConfirmViewHolder extends BaseViewHolder<PurchaseStatusItem> {

    PandaoSubmitButton buttonConfirm;

    private final OrderItemListener binder;

    public ConfirmViewHolder(View itemView, OrderItemListener binder) {
        super(itemView);

        // Butter Knife fills buttonConfirm here, so it is set before any bind() call.
        ButterKnife.bind(this, itemView);
        this.binder = binder;
    }

    @Override
    public void bind(PurchaseStatusItem item) {
        boolean isEditable = item.getEditable();

        // An editable item gets a disabled button in its loading state. Any other item gets an
        // enabled button in its normal state, and a tap on it hands the item to onOptionSelected.
        buttonConfirm.setEnabled(!isEditable);
        if (isEditable) {
            buttonConfirm.showLoadingState();
        } else {
            buttonConfirm.showNormalState();
            buttonConfirm.setOnClickListener(v -> binder.onOptionSelected(item));
        }
    }
}
