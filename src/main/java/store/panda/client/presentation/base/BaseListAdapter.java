/*
 * Keeps a RecyclerView's items in its own list and pairs each list change with the matching notify
 * call, so rows stay in step with the list; binding hands the item at each position to a
 * BaseViewHolder.
 */
package store.panda.client.presentation.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<E> extends RecyclerView.Adapter<BaseViewHolder<E>> {
    /**
     * setItems copies the elements into this list rather than keeping the caller's list, and a
     * null argument leaves it empty.
     */
    private List<E> items = new ArrayList<>();


    public void setItems(List<E> items) {
        this.items.clear();

        if (items != null) {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    public List<E> getItems() {
        return items;
    }

    public void removeItem(E item) {
        // indexOf finds only the first equal item, so a duplicate later in the list stays.
        int index = items.indexOf(item);

        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void insertItemBefore(E item, E before) {
        int index = items.indexOf(before);

        // A missing before item puts the new one at the top, at index 0.
        if (index < 0) {
            index = 0;
        }

        items.add(index, item);
        notifyItemInserted(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(E item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Stops the animations of the holders on screen, as their screen goes; binds nothing, so no
     * image load starts for a destroyed activity.
     */
    public void refreshHolders(RecyclerView recyclerView) {
        for (int i = 0; i < items.size(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                holder.itemView.clearAnimation();
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<E> holder, int position) {
        if (items.size() > 0) {
            holder.bind(items.get(position));
        }
    }

}
