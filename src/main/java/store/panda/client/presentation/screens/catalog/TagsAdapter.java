/*
 * Shows a list of filter tags in a RecyclerView, picking a plain or a labeled row layout for each
 * tag and passing the shared listener to each holder on bind. updateTags diffs the new list
 * against the current one with TagsDiffCallback, so only changed rows are updated and animated.
 */
package store.panda.client.presentation.screens.catalog;

import android.os.Parcelable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.FilterTag;

public class TagsAdapter extends RecyclerView.Adapter<BaseTagsViewHolder> {

    private List<FilterTag<? extends Parcelable>> tags = new ArrayList<>();
    private TagActionListener listener;

    @Override
    public void onBindViewHolder(BaseTagsViewHolder holder, int position) {
        // listener is passed as is and stays null until setListener is called.
        holder.bindTag(tags.get(position), listener);
    }

    public void clear() {
        tags.clear();
        notifyDataSetChanged();
    }

    public void setListener(TagActionListener listener) {
        this.listener = listener;
    }

    /**
     * The diff must run first: the callback holds this same tags list, so clearing first would
     * diff newTags against itself. addAll needs newTags to be non-null.
     */
    public void updateTags(List<FilterTag<? extends Parcelable>> newTags) {
        final TagsDiffCallback diffCallback = new TagsDiffCallback(tags, newTags);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        tags.clear();
        tags.addAll(newTags);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public BaseTagsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new TagsViewHolder(inflater.inflate(R.layout.item_tag, parent, false));
            case 1:
                return new LabeledTagsViewHolder(inflater.inflate(R.layout.item_tag_labeled, parent, false));
            default:
                throw new UnsupportedOperationException("Unknown view type: " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        FilterTag<? extends Parcelable> tag = tags.get(position);
        // A positive getTagIconLabel selects view type 1, the labeled layout; zero or a negative
        // value selects type 0.
        if (tag.getTagIconLabel() > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}
