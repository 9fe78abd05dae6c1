/*
 * Shows the profile menu rows in a RecyclerView, inflating the same row layout for every item. A
 * full bind sets the title, icon, counter, promocode and achievements. applyAchievements and
 * applyPromocode update the matching items in the shared list and request a partial rebind with a
 * payload, so only that part of the row is redrawn. The click listener passed in is handed to each
 * holder and called with the item that holder shows.
 */
package store.panda.client.presentation.screens.profile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.Achievement;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.views.VectorsSupportTextView;
import store.panda.client.presentation.views.achievement.AchievementView;

public class ProfileMenuItemsAdapter extends RecyclerView.Adapter<ProfileMenuItemsAdapter.MenuItemViewHolder> {

    // Payloads for partial rebinding of a single menu item
    private static final String PAYLOAD_ACHIEVEMENTS = "achievements payload";
    private static final String PAYLOAD_PROMOCODE = "promocode payload";

    /**
     * The constructor keeps the caller's list object, and the apply methods change its items in
     * place, so positions and the count follow that list.
     */
    private final List<ProfileMenuItem> items;
    private final OnMenuItemClickListener listener;

    public ProfileMenuItemsAdapter(List<ProfileMenuItem> items, OnMenuItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType; the holder decides what to show
        // from the item's type.
        return new MenuItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_menu_item, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position, List<Object> payloads) {
        // Only one payload kind is honoured per bind: when both are queued for the same row, only
        // the achievements are rebound. With neither payload, the super call falls back to the
        // full bind above.
        if (payloads.contains(PAYLOAD_ACHIEVEMENTS)) {
            holder.bindAchievements(items.get(position));
        } else if (payloads.contains(PAYLOAD_PROMOCODE)) {
            holder.bindPromocode(items.get(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sets the same list on each achievements item and notifies that item with the payload. Items
     * of other types are left alone, and when no item matches nothing is notified.
     */
    public void applyAchievements(List<Achievement> achievements) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == ProfileMenuItem.ACHIEVEMENTS) {
                items.get(i).setAchievements(achievements);
                notifyItemChanged(i, PAYLOAD_ACHIEVEMENTS);
            }
        }
    }

    public void applyPromocode(String promocode) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == ProfileMenuItem.PROMOCODE) {
                items.get(i).setPromocode(promocode);
                notifyItemChanged(i, PAYLOAD_PROMOCODE);
            }
        }
    }

    /**
     * Requests a full rebind, without a payload, at the position indexOf finds. ProfileMenuItem
     * does not override equals, so the item must be the same instance that the list holds.
     */
    public void refreshItem(ProfileMenuItem item) {
        notifyItemChanged(items.indexOf(item));
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(ProfileMenuItem item);
    }

    static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        VectorsSupportTextView textViewMenuItem;
        TextView textViewCounter;
        TextView textViewPromocode;
        View linearLayoutAchievements;

        List<AchievementView> achievementViews;
        private final OnMenuItemClickListener listener;

        public MenuItemViewHolder(View itemView, OnMenuItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        public void bind(ProfileMenuItem profileMenuItem) {
            // The listener is set again on every bind and captures this item, so a recycled holder
            // reports the item it currently shows.
            itemView.setOnClickListener(v -> listener.onMenuItemClick(profileMenuItem));
            textViewMenuItem.setText(profileMenuItem.getTitle());
            textViewMenuItem.setCompoundDrawablesWithIntrinsicBounds(profileMenuItem.getIconResId(), 0, 0, 0);
            textViewCounter.setText(String.valueOf(profileMenuItem.getBadgeCount()));
            // INVISIBLE rather than GONE keeps the counter's space in the layout while hiding it
            // when the count is 0.
            textViewCounter.setVisibility(profileMenuItem.getBadgeCount() == 0 ? View.INVISIBLE : View.VISIBLE);

            bindPromocode(profileMenuItem);
            bindAchievements(profileMenuItem);
        }

        public void bindAchievements(ProfileMenuItem profileMenuItem) {
            // Visibility of the strip depends only on the type. With a null list, the individual
            // views keep whatever state earlier binds left them in.
            linearLayoutAchievements.setVisibility(profileMenuItem.getType() == ProfileMenuItem.ACHIEVEMENTS ? View.VISIBLE : View.GONE);
            if (profileMenuItem.getAchievements() != null) {
                // Shows no more achievements than there are views. With 3 views and 5
                // achievements, the last 2 are dropped. With 1 achievement, views 2 and 3 are
                // hidden.
                for (int i = 0; i < achievementViews.size(); i++) {
                    AchievementView achievementView = achievementViews.get(i);
                    achievementView.setVisibility(i < profileMenuItem.getAchievements().size() ? View.VISIBLE : View.GONE);
                    if (i >= profileMenuItem.getAchievements().size()) {
                        continue;
                    }
                    Achievement achievement = profileMenuItem.getAchievements().get(i);
                    // Enabled achievements load their enabled image and the others their disabled
                    // one, with a placeholder drawable passed to the loader.
                    ImageLoader.loadThumbnail(achievementView.getImageView(),
                            achievement.isEnabled() ? achievement.getImageEnabled() : achievement.getImageDisabled(),
                            R.drawable.ic_achievement_placeholder);
                    achievementView.setAchieved(achievement.isEnabled());
                }
            }
        }

        public void bindPromocode(ProfileMenuItem profileMenuItem) {
            // Rows of other types hide the text but still set it to their promocode, which stays
            // null unless it was set.
            textViewPromocode.setVisibility(profileMenuItem.getType() == ProfileMenuItem.PROMOCODE ? View.VISIBLE : View.GONE);
            textViewPromocode.setText(profileMenuItem.getPromocode());
        }
    }
}
