/*
 * Lets the presenter close the achievement dialog without holding the fragment.
 */
package store.panda.client.presentation.screens.achievements.dialog;

import store.panda.client.presentation.base.MvpView;

public interface AchievementDialogView extends MvpView {

    void closeDialog();
}
