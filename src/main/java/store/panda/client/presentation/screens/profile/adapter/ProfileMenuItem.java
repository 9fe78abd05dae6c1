/*
 * Holds the data for one profile menu row: type, icon resource and title are fixed at
 * construction, while the badge count, promocode and achievement list are set later and read by
 * the adapter when it binds the row.
 */
package store.panda.client.presentation.screens.profile.adapter;

import java.util.List;

import store.panda.client.data.model.Achievement;

public class ProfileMenuItem {

    /**
     * Type values that the adapter compares against getType to decide which rows show the
     * achievement strip and which show the promocode text.
     */
    public static final int ACHIEVEMENTS = 7;
    public static final int PROMOCODE = 8;

    private String title;
    private int type;
    private int iconResId;
    /**
     * Stays 0 until set, and a count of 0 leaves the row's counter invisible.
     */
    private int badgeCount;
    private String promocode;
    private List<Achievement> achievements;

    public ProfileMenuItem(int type, int iconResId, String title) {
        this.type = type;
        this.iconResId = iconResId;
        this.title = title;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getPromocode() {
        return promocode;
    }

    public List<Achievement> getAchievements() {
        return achievements;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setAchievements(List<Achievement> achievements) {
        this.achievements = achievements;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }
}
