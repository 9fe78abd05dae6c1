/*
 * Tells DiffUtil how two tag lists differ: tags of the same type count as the same row, and equals
 * decides whether that row's content changed.
 */
package store.panda.client.presentation.screens.catalog;

import android.os.Parcelable;
import android.support.v7.util.DiffUtil;

import java.util.Collections;
import java.util.List;

import store.panda.client.data.model.FilterTag;

public class TagsDiffCallback extends DiffUtil.Callback {

    List<FilterTag<? extends Parcelable>> oldTags;
    List<FilterTag<? extends Parcelable>> newTags;

    /**
     * Keeps the given lists without copying them and replaces a null list with an empty one, so
     * the size and get calls below work even for a null argument.
     */
    public TagsDiffCallback(List<FilterTag<? extends Parcelable>> oldTags, List<FilterTag<? extends Parcelable>> newTags) {
        this.oldTags = oldTags;
        this.newTags = newTags;
        if (this.oldTags == null) {
            this.oldTags = Collections.emptyList();
        }
        if (this.newTags == null) {
            this.newTags = Collections.emptyList();
        }
    }

    // Size of the new tag list.
    @Override
    public int getNewListSize() {
        return newTags.size();
    }

    // Size of the old tag list.
    @Override
    public int getOldListSize() {
        return oldTags.size();
    }

    /**
     * Delegates to DiffUtil.Callback's default, which returns null, so a changed row gets a full
     * rebind without a payload.
     */
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    // Compares the two tags by equality.
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldTags.get(oldItemPosition).equals(newTags.get(newItemPosition));
    }

    // Compares the two tags by type only.
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldTags.get(oldItemPosition).getType() == newTags.get(newItemPosition).getType();
    }
}
