/*
 * Wraps the achievement list given to the header row and counts its entries and enabled entries.
 * It keeps the list reference it was given.
 */
package store.panda.client.presentation.screens.achievements.adapter;

import java.util.List;

import store.panda.client.data.model.Achievement;

public class AchievementsHeader {

    private List<Achievement> achievements;

    public AchievementsHeader(List<Achievement> achievementList) {
        this.achievements = achievementList;
    }

    public int getCount() {
        return achievements.size();
    }

    /**
     * Counts entries whose isEnabled is true. Five achievements with two enabled give 5 from
     * getCount and 2 here.
     */
    public int getEnabledCount() {
        int count = 0;
        for (int i = 0; i < achievements.size(); i++) {
            if (achievements.get(i).isEnabled()) {
                count += 1;
            }
        }
        return count;
    }

}
