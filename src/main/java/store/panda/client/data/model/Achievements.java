/*
 * Holds two lists of achievements, a general one and a promoted one; both getters return the
 * stored lists as they are, null included.
 */
package store.panda.client.data.model;

import java.util.List;

public class Achievements {

    private List<Achievement> achievements;
    private List<Achievement> promotedAchievements;

    public List<Achievement> getAchievements() {
        return achievements;
    }

    public List<Achievement> getPromotedAchievements() {
        return promotedAchievements;
    }
}
