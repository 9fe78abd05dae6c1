/*
 * Callback for a screen that can show newly earned achievements in place.
 */
package store.panda.client.presentation.delegates.notification;

import java.util.List;

import store.panda.client.data.model.Achievement;

public interface AchievementListener {

    void onNewAchievements(List<Achievement> achievements);
}
