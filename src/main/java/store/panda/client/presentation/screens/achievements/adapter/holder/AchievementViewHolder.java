/*
 * Renders one achievement cell. bind chooses the enabled or disabled image, sets an accessibility
 * description, sets the progress and achieved state on AchievementView, and sends clicks to the
 * listener given to the constructor.
 */
package store.panda.client.presentation.screens.achievements.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.data.model.Achievement;
import store.panda.client.presentation.screens.achievements.adapter.AchievementClickListener;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.views.achievement.AchievementView;

public class AchievementViewHolder extends RecyclerView.ViewHolder {

    AchievementView achievementView;

    private AchievementClickListener listener;

    public AchievementViewHolder(View itemView, AchievementClickListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Achievement achievement) {
        ImageLoader.loadThumbnail(achievementView.getImageView(), achievement.isEnabled() ? achievement.getImageEnabled() : achievement.getImageDisabled(), R.drawable.ic_achievement_placeholder);
        // The description names the title and says whether it is acquired, using the same
        // isEnabled flag that chooses the image.
        achievementView.setContentDescription(achievementView.getContext().getString(achievement.isEnabled() ? R.string.description_achievement_is_acquired : R.string.description_achievement_is_not_acquired,
                achievement.getTitle()));
        // Acquired achievements hide the progress ring. Other achievements get their relative
        // progress, and the ring shows only when hasProgress is true.
        if (achievement.isEnabled()) {
            ImageLoader.loadThumbnail(achievementView.getImageView(), achievement.getImageEnabled(), R.drawable.circle_achievement_placeholder);
            achievementView.setShowProgress(false);
            achievementView.setAchieved(true);
        } else {
            ImageLoader.loadThumbnail(achievementView.getImageView(), achievement.getImageDisabled(), R.drawable.circle_achievement_placeholder);
            achievementView.setProgress(achievement.getRelativeProgress(), true);
            achievementView.setShowProgress(achievement.hasProgress());
            achievementView.setAchieved(false);
        }

        // Each bind replaces the listener, so a recycled holder reports the achievement it shows
        // now, not one it showed before.
        achievementView.setOnClickListener(view -> {
            listener.onAchievementClick(achievement);
        });
    }
}
