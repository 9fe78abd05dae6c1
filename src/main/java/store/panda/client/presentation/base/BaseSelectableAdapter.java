/*
 * Adapter base that tracks multi-selection of Identifiable rows as sets of ids grouped under
 * string keys in selectedIds. A long press on a selectable row enters selection mode and selects
 * the rows that follow it as its children. Later clicks in selection mode toggle selection through
 * the view holder callbacks, while clicks outside selection mode go to bindItem. After each change
 * the affected rows are redrawn and the SelectionListener gets the new total from countSelected.
 */
package store.panda.client.presentation.base;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import store.panda.client.data.model.Identifiable;

public abstract class BaseSelectableAdapter<T extends Identifiable, V extends BaseSelectableViewHolder<T>> extends RecyclerView.Adapter<V>
        implements BaseSelectableViewHolder.SelectionCallbacks<T> {

    private SelectionListener listener;

    /**
     * Maps a key path to the ids selected under it; sets are created on first use and stay in
     * place when they empty out.
     */
    protected HashMap<String, HashSet<String>> selectedIds = new HashMap<>();

    private boolean selectionMode = false;
    private boolean selectable = true;

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * The item's own id is toggled in the set under itemId, and the ids of the childSize rows from
     * position on follow it in the set under keyPath: all are added when the item was not yet
     * there, and all are removed when it was. Callers pass the adapter position plus one, so the
     * children are the rows right after the item; with childSize 0 only the item's id changes.
     */
    protected void toggleSelection(T item, int position, int childSize, String itemId, String keyPath) {
        if (!selectedIds.containsKey(itemId)) {
            selectedIds.put(itemId, new HashSet<>());
        }

        if (childSize > 0 && !selectedIds.containsKey(keyPath)) {
            selectedIds.put(keyPath, new HashSet<>());
        }

        if (!selectedIds.get(itemId).contains(item.getId())) {
            selectedIds.get(itemId).add(item.getId());

            for (int i = 0; i < childSize; i++) {
                selectedIds.get(keyPath).add(getItems().get(position + i).getId());
            }

        } else {
            selectedIds.get(itemId).remove(item.getId());

            for (int i = 0; i < childSize; i++) {
                selectedIds.get(keyPath).remove(getItems().get(position + i).getId());
            }
        }
    }

    public void clearSelection() {
        this.selectionMode = false;
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public HashMap<String, HashSet<String>> getSelectedIds() {
        return selectedIds;
    }

    protected int countSelected() {
        int result = 0;

        // Sums every set, so an id held under two keys counts twice, and an empty map gives 0.
        for (String key : selectedIds.keySet()) {
            result += selectedIds.get(key).size();
        }

        return result;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public interface SelectionListener {
        void onSelectionModeEnabled();
        void onSelectedAmountChanged(int newAmount);
    }

    @Override
    public boolean isSelectable(T item) {
        return selectable;
    }

    @Override
    public boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    public boolean isSelected(String id, String keyPath) {
        // A key path with no set yet reads as not selected.
        return selectedIds.containsKey(keyPath) && selectedIds.get(keyPath).contains(id);
    }

    @Override
    public void onItemSelectionToggled(T item, int position, int childSize, String id, String keyPath, String childKeyPath) {
        if (!selectionMode) {
            // Outside selection mode a click is not a selection; the subclass handles it in
            // bindItem.
            bindItem(item);
        } else {
            // The item is already selected under keyPath and id is non-empty: it is removed there,
            // id is removed under childKeyPath, and the index of the first item with that id goes
            // to notifyItemChanged.
            if (!TextUtils.isEmpty(id) && isSelected(item.getId(), keyPath)) {
                if (!selectedIds.containsKey(childKeyPath)) {
                    selectedIds.put(childKeyPath, new HashSet<>());
                }

                selectedIds.get(keyPath).remove(item.getId());
                selectedIds.get(childKeyPath).remove(id);

                for (int n = 0; n < getItems().size(); n++) {
                    if (getItems().get(n).getId().equals(id)) {
                        notifyItemChanged(n);
                        break;
                    }
                }
            } else {
                toggleSelection(item, (position + 1), childSize, keyPath, childKeyPath);

                // This runs only when every child fits; position 4 with 3 children needs getItemCount() of at
                // least 8.
                if (position + 1 + childSize <= getItemCount()) {
                    notifyItemRangeChanged((position + 1), childSize);
                }
            }

            listener.onSelectedAmountChanged(countSelected());
        }
    }

    @Override
    public void onItemLongPressed(T item, int position, int childSize, String itemId, String keyPath) {
        toggleSelection(item, (position + 1), childSize, itemId, keyPath);

        if (position + 1 + childSize <= getItemCount()) {
            notifyItemRangeChanged((position + 1), childSize);
        }

        // Selection mode is switched on only after the first toggle, and the listener hears of the
        // mode before it hears the count.
        selectionMode = true;
        listener.onSelectionModeEnabled();
        listener.onSelectedAmountChanged(countSelected());
    }

    public abstract void bindItem(T item);

    public abstract List<T> getItems();
}
