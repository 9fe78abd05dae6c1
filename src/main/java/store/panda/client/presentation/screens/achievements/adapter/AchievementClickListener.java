/*
 * Callback the adapter gives each badge holder to report a tapped achievement.
 */
package store.panda.client.presentation.screens.achievements.adapter;

import store.panda.client.data.model.Achievement;

public interface AchievementClickListener {
    void onAchievementClick(Achievement achievement);
}
