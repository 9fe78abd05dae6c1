/*
 * Adapter for the discussion list, built on the paging BaseItemAdapter. It creates a
 * DiscussionViewHolder for each row with the shared click listener and binds each row to the item
 * at its position.
 */
package store.panda.client.presentation.screens.discussions.item;

import android.view.ViewGroup;

import java.util.List;

import store.panda.client.data.model.DiscussionWithProduct;
import store.panda.client.paging.BaseItemAdapter;

public class DiscussionsAdapter extends BaseItemAdapter<DiscussionWithProduct, DiscussionViewHolder> {
    private DiscussionViewHolder.ItemClickListener listener;

    public DiscussionsAdapter(DiscussionViewHolder.ItemClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public DiscussionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiscussionViewHolder(parent, this.listener);
    }

    @Override
    public void onBindViewHolder(DiscussionViewHolder holder, int position) {
        // The base class's handling runs before the row is filled.
        super.onBindViewHolder(holder, position);
        holder.bind(this.getItems().get(position));
    }

    /**
     * Hands the items to addItems, then rebinds every visible row through notifyDataSetChanged.
     */
    public void replaceItems(List<DiscussionWithProduct> items) {
        this.addItems(items);
        this.notifyDataSetChanged();
    }
}
