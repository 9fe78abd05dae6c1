/*
 * Row holder that shows selection state and turns clicks and long presses into SelectionCallbacks
 * calls, which the adapter implements. bind paints the selected or normal look from the callbacks'
 * selection state, then installs listeners that repaint at once and report the toggle. Selection
 * appears as the foreground on API 23 and up and as the background below it. Subclasses supply
 * getSelectionKey and may override the drawables and the onSelectionChanged and onSelectionStarted
 * hooks.
 */
package store.panda.client.presentation.base;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import ru.pandao.client.R;

import store.panda.client.data.model.Identifiable;

public abstract class BaseSelectableViewHolder<T extends Identifiable> extends RecyclerView.ViewHolder {

    protected SelectionCallbacks<T> callbacks;
    private boolean selectable;

    public BaseSelectableViewHolder(View itemView, SelectionCallbacks<T> callback, boolean selectable) {
        super(itemView);
        this.callbacks = callback;
        this.selectable = selectable;
    }

    public void bind(T item, int position) {
        // A null keyPath is passed on to the click callback as its id argument, which the adapter
        // treats as empty.
        bind(item, position, null);
    }

    public void bind(T item, int position, String keyPath) {
        // The key path used here is getSelectionKey, not the keyPath argument.
        if (callbacks.isSelected(item.getId(), getSelectionKey())) {
            applySelectedBackground();
        } else {
            applyBackground();
        }

        getItemView().setOnClickListener(v -> {
            // The row is repainted before the adapter updates its sets: a row not yet selected in
            // selection mode turns selected, and any other click, including one outside selection
            // mode, shows the normal look.
            if (callbacks.isSelectable(item)) {
                if (callbacks.isSelectionMode() && !callbacks.isSelected(item.getId(), getSelectionKey())) {
                    applySelectedBackground();
                    onSelectionChanged(true);
                } else {
                    applyBackground();
                    onSelectionChanged(false);
                }
            }

            // Arguments shift: position goes as childSize, keyPath as id, getSelectionKey as keyPath and
            // getItemKey as childKeyPath.
            callbacks.onItemSelectionToggled(item, getAdapterPosition(), position, keyPath, getSelectionKey(), getItemKey());
        });

        getItemView().setOnLongClickListener(v -> {
            // A long press starts selection only on a selectable row outside selection mode; once
            // that mode is on, long presses do nothing more.
            if (callbacks.isSelectable(item) && !callbacks.isSelectionMode()) {
                applySelectedBackground();
                callbacks.onItemLongPressed(item, getAdapterPosition(), position, getSelectionKey(), getItemKey());
                onSelectionStarted();
            }

            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            return true;
        });
    }

    private void applyBackground() {
        // View.setForeground exists only from API 23; there the selected look lives in the
        // foreground, so the normal drawable, loaded on every call, is applied only below 23.
        Drawable background = itemView.getResources().getDrawable(getNormalBackgroundRes());
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                if (selectable) {
                    TypedValue outValue = new TypedValue();
                    itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    getItemView().setForeground(itemView.getResources().getDrawable(outValue.resourceId, itemView.getContext().getTheme()));
                } else {
                    getItemView().setForeground(null);
                }
            } catch (Exception e) {
                getItemView().setForeground(null);
            }
        } else {
            getItemView().setBackground(background);
        }
    }

    private void applySelectedBackground() {
        Drawable selectionBackground = itemView.getResources().getDrawable(getSelectedBackgroundRes());
        if (Build.VERSION.SDK_INT >= 23) {
            getItemView().setForeground(selectionBackground);
        } else {
            getItemView().setBackground(selectionBackground);
        }
    }

    public void onSelectionChanged(boolean selected) {

    }

    public int getNormalBackgroundRes() {
        return R.drawable.bg_item_normal;
    }

    public int getSelectedBackgroundRes() {
        return R.drawable.bg_item_selected;
    }

    public void onSelectionStarted() {

    }

    public interface SelectionCallbacks<Q extends Identifiable> {
        boolean isSelected(String id, String adapter);

        boolean isSelectable(Q item);

        boolean isSelectionMode();

        void onItemLongPressed(Q item, int position, int childSize, String id, String keyPath);

        void onItemSelectionToggled(Q item, int position, int childSize, String id, String keyPath, String parentKeyPath);
    }

    /**
     * Defaults to getSelectionKey, so the key and the key path match unless this is overridden.
     */
    public String getItemKey() {
        return getSelectionKey();
    }

    public View getItemView() {
        return itemView;
    }

    public abstract String getSelectionKey();
}
