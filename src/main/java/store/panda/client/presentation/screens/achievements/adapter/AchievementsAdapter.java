/*
 * Turns a list of achievements into RecyclerView rows: one header row first, then one row per
 * achievement. Each row is wrapped in an AdapterItem that carries its view type.
 * onCreateViewHolder and onBindViewHolder switch on that type to inflate and bind the matching
 * holder. isHeaderPosition lets the grid layout manager make the header full width.
 */
package store.panda.client.presentation.screens.achievements.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.Achievement;
import store.panda.client.presentation.screens.achievements.adapter.holder.AchievementHeaderViewHolder;
import store.panda.client.presentation.screens.achievements.adapter.holder.AchievementViewHolder;

public class AchievementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids stored in AdapterItem and returned by getItemViewType. The two switches below
     * accept only these.
     */
    private static final int TYPE_DATA = 0;
    private static final int TYPE_HEADER = 1;

    /**
     * Position 0 is always the header, and achievement i sits at position i + 1.
     */
    private List<AdapterItem> items = new ArrayList<>();
    private AchievementClickListener listener;

    /**
     * The list must not be null, since size() is called on it. An empty list gives a lone header.
     * For four achievements, items holds five entries: the header, then the four badges in list
     * order.
     */
    public AchievementsAdapter(List<Achievement> achievementList, AchievementClickListener listener) {
        items.add(new AdapterItem(TYPE_HEADER, new AchievementsHeader(achievementList)));
        for (int i = 0; i < achievementList.size(); i++)
            items.add(new AdapterItem(TYPE_DATA, achievementList.get(i)));
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DATA:
                View viewData = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement, parent, false);
                return new AchievementViewHolder(viewData, listener);
            case TYPE_HEADER:
                View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement_header, parent, false);
                return new AchievementHeaderViewHolder(viewHeader);
            default:
                throw new IllegalStateException("Unknown view type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_DATA:
                // AdapterItem is used raw, so getItem returns Object. The instanceof checks guard
                // the casts, and a mismatch leaves the holder unbound rather than throwing.
                if (items.get(position).getItem() instanceof Achievement) {
                    if (holder instanceof AchievementViewHolder) {
                        ((AchievementViewHolder) holder).bind((Achievement) items.get(position).getItem());
                    }
                }
                break;
            case TYPE_HEADER:
                if (items.get(position).getItem() instanceof AchievementsHeader) {
                    if (holder instanceof AchievementHeaderViewHolder) {
                        ((AchievementHeaderViewHolder) holder).bind((AchievementsHeader) items.get(position).getItem());
                    }
                }
                break;
            default:
                throw new IllegalStateException("Unknown view type: " + getItemViewType(position));
        }
    }

    /**
     * Used by the span lookup to give the header the full row width.
     */
    public boolean isHeaderPosition(int position){
        return getItemViewType(position) == TYPE_HEADER;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
