/*
 * Pairs a row's view type with the object bound to it, so the adapter can keep headers and badges
 * in one list.
 */
package store.panda.client.presentation.screens.achievements.adapter;

public class AdapterItem<T> {
    private int viewType;
    private T item;

    public AdapterItem(int viewType, T item) {
        this.viewType = viewType;
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public int getViewType() {
        return viewType;
    }
}
