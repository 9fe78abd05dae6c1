package store.panda.client.presentation.base;

import android.annotation.SuppressLint;

/**
 * Both overrides compare with equals, so oldItem must not be null.
 */
public class ItemDiffCallback<T> extends a.b.j.g.c_2.d_2<T> {
    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean a(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean b(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
