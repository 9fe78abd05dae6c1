/*
 * DiffUtil callback that uses equals for both identity and contents, so an edited item shows up as
 * a removal plus an insertion.
 */
package store.panda.client.presentation.base;

import android.annotation.SuppressLint;

public class ItemDiffCallback<T> extends android.support.v7.util.DiffUtil.ItemCallback<T> {
    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
