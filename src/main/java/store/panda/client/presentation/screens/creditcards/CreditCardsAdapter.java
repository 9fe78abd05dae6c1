/*
 * Shows the saved credit cards in a selectable RecyclerView and draws each card as a coloured row.
 * The adapter holds its own list reference. setItems replaces it and redraws, while
 * setItemsNoNotify replaces it without telling the RecyclerView. Selection behaviour comes from
 * the base classes: the adapter passes itself to each holder as its selection callbacks, and each
 * holder reports "ids" as its selection key.
 */
package store.panda.client.presentation.screens.creditcards;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.CreditCard;
import store.panda.client.presentation.base.BaseSelectableAdapter;
import store.panda.client.presentation.base.BaseSelectableViewHolder;
import store.panda.client.presentation.util.ImageLoader;

public class CreditCardsAdapter extends BaseSelectableAdapter<CreditCard, CreditCardsAdapter.CreditCardViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before any data arrives; later lists are kept by
     * reference, not copied.
     */
    private List<CreditCard> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(CreditCardViewHolder holder, int position) {
        // Every row receives 0 as its position, not its adapter position.
        holder.bind(items.get(position), 0);
    }

    /**
     * Left empty because rows are bound through onBindViewHolder instead.
     */
    @Override
    public void bindItem(CreditCard item) {

    }

    @Override
    public List<CreditCard> getItems() {
        return items;
    }

    public void setItems(List<CreditCard> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public CreditCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter itself is handed to the holder as its SelectionCallbacks.
        return new CreditCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_credit_card, parent, false), this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Swaps the list without a notify call, so the rows on screen stay as they are until something
     * else redraws them.
     */
    public void setItemsNoNotify(List<CreditCard> newItems) {
        this.items = newItems;
    }

    public static class CreditCardViewHolder extends BaseSelectableViewHolder<CreditCard> {

        View viewRoot;
        View viewBackground;
        TextView textViewNumber;
        TextView textViewExpired;
        ImageView imageViewPaymentSystem;

        public CreditCardViewHolder(View itemView, BaseSelectableViewHolder.SelectionCallbacks<CreditCard> selectionCallbacks) {
            super(itemView, selectionCallbacks, true);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public View getItemView() {
            return viewRoot;
        }

        @Override
        public int getNormalBackgroundRes() {
            return R.drawable.bg_item_normal_transparent;
        }

        // Key under which the selected card ids are grouped
        @Override
        public String getSelectionKey() {
            return "ids";
        }

        @Override
        public void bind(CreditCard item, int position) {
            super.bind(item, position);
            textViewNumber.setText(item.getNumber());
            // A null or empty colour string falls back to the accent colour. A non-empty one goes
            // to Color.parseColor, e.g. "#FF0000" gives red; that call throws
            // IllegalArgumentException for a string it cannot parse.
            if (!TextUtils.isEmpty(item.getBackgroundColor())) {
                viewBackground.setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
            } else {
                viewBackground.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent));
            }

            textViewExpired.setText(itemView.getContext().getString(R.string.credit_cards_list_expired, item.getDueDate()));
            // The default card icon is set first and passed again as the loader's fallback, so a
            // recycled row does not keep the previous card's image while the new icon loads.
            imageViewPaymentSystem.setImageResource(R.drawable.ic_card);
            ImageLoader.loadCropped(imageViewPaymentSystem, item.getIcon(), R.drawable.ic_card);
        }

    }

}
