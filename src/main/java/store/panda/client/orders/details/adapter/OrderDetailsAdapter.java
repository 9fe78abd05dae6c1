/*
 * Adapts a list of DetailsItem entries for a RecyclerView and picks one of three holders from each
 * item's type code, which the model subclasses set to 0 for the order, 1 for the address and 2 for
 * a title-with-price row. The order row is the only one that gets the listener and can be
 * refreshed in place. notifyOrderChanged sends a payload, and onBindViewHolder passes it to the
 * holder before the normal bind. refreshOrderHolders asks order holders that are on screen to
 * redraw their status.
 */
package store.panda.client.orders.details.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.OrderDetails;
import store.panda.client.form.ReviewDraft;
import store.panda.client.orders.details.model.DetailsItem;
import store.panda.client.orders.details.model.DetailsOrderItem;
import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.state.entity.ReviewInfo;
import store.panda.client.presentation.base.BaseListAdapter;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.orders.details.view.holder.DetailsAddressViewHolder;
import store.panda.client.presentation.screens.orders.details.view.holder.DetailsOrderViewHolder;
import store.panda.client.presentation.screens.orders.details.view.holder.DetailsTypeViewHolder;
import store.panda.client.presentation.views.ProtectionView;

public class OrderDetailsAdapter extends BaseListAdapter<DetailsItem> {

    private final OrderDetailsListener listener;

    public OrderDetailsAdapter(OrderDetailsListener listener) {
        this.listener = listener;
    }

    /**
     * Positions with no attached holder return null, which fails the instanceof check and is
     * skipped.
     */
    public void refreshOrderHolders(RecyclerView recyclerView) {
        super.refreshHolders(recyclerView);

        for (int i = 0; i < getItems().size(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder instanceof DetailsOrderViewHolder) {
                DetailsOrderViewHolder viewHolder = ((DetailsOrderViewHolder) holder);
                viewHolder.refreshOrderStatus();
            }
        }
    }

    /**
     * Returns the order of the first DetailsOrderItem in the list, or null when the list holds
     * none.
     */
    public OrderDetails getOrder() {
        for (DetailsItem item : getItems()) {
            if (item instanceof DetailsOrderItem) {
                return ((DetailsOrderItem) item).getOrder();
            }
        }
        return null;
    }

    /**
     * Only the first order item is notified, with payload 0, so onBindViewHolder gets a non-empty
     * payload list for it; nothing happens if the list has no order item.
     */
    public void notifyOrderChanged() {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i) instanceof DetailsOrderItem) {
                notifyItemChanged(i, 0);
                return;
            }
        }
    }

    /**
     * When RecyclerView delivers payloads, only the first one goes to the holder, along with the
     * item at that position, and this happens before the base bind runs.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder<DetailsItem> holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty()) {
            holder.bindPayload(payloads.get(0), getItems().get(position));
        }

        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // These codes must match the super() values in the DetailsItem subclasses; an unmapped
        // code fails at once with IllegalStateException.
        switch (viewType) {
            case 0:
                return new DetailsOrderViewHolder(inflater.inflate(R.layout.item_details_order, parent, false), listener);
            case 1:
                return new DetailsAddressViewHolder(inflater.inflate(R.layout.item_details_address, parent, false));
            case 2:
                return new DetailsTypeViewHolder(inflater.inflate(R.layout.item_details_type, parent, false));
            default:
                throw new IllegalStateException("Unknown view type: " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType();
    }

    public interface OrderDetailsListener extends ProtectionView.UserSelectionListener {
        void onItemClick(ReviewDraft reviewDraft);
        void onPurchaseClick(ReviewEntity reviewEntity);
        void onDeliveryAddressClick(ReviewInfo reviewInfo);
        void onEmailClick(String email);
        void onPhoneClick(String phone);
        void onLinkClick(String link);
        void onContactClick(String name, String address);
    }
}
