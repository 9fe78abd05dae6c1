/*
 * Callbacks the presenter uses to drive the achievements screen: the grid content, badge dialogs,
 * and the three display states.
 */
package store.panda.client.presentation.screens.achievements;

import java.util.List;

import store.panda.client.data.model.Achievement;
import store.panda.client.presentation.base.MvpView;

public interface AchievementsView extends MvpView {

    void showAchievements(List<Achievement> achievements);

    void showAchievement(Achievement achievement);

    void showSingleAchievement(Achievement achievement);

    void showDataView();

    void showLoadingError();

    void showLoadingView();

}
