/*
 * Lists what the signed-in profile presenter can ask of its screen: draw the profile, counters and
 * achievements, show progress and error states, and open other screens or dialogs. It extends
 * ChatCounterView, so the chat-counter base presenter drives the same view.
 */
package store.panda.client.presentation.screens.profile;

import java.util.List;

import store.panda.client.data.model.Achievement;
import store.panda.client.data.model.Counters;
import store.panda.client.data.model.UserProfile;
import store.panda.client.form.Stub;
import store.panda.client.presentation.screens.chat.chatcounterpresentation.ChatCounterView;

public interface ProfileView extends ChatCounterView {

    void showProfile(UserProfile userProfile);

    /**
     * ProfilePresenter passes true for showRefreshing from loadProfileWithAvatar and false from
     * refresh.
     */
    void showProfileWithAvatar(UserProfile userProfile, Stub pointsInfo, boolean showRefreshing);

    void showMyPoints();

    void showLogoutConfirmation();

    void showSettingsScreen();

    void showMenuCounters(Counters counters);

    void showEnterPromo();

    void showProgressScreen();

    void showLoadError();

    void showPointsScreen();

    void showPromocodeDialog();

    void showHelpScreen();
    void showDobroInfoScreen(String url);
    void showFaqChat();

    void showBonusInfoScreen();

    void showErrorScreen();

    void setCounters(Counters counters);

    void showAchievements(List<Achievement> promotedAchievements);

    /**
     * refresh passes the promoted achievements first and the full list second.
     */
    void showPromotedAchievements(List<Achievement> achievements, List<Achievement> allAchievements);

    void showPointsEnabled();

    void showAddresses();

    void showCreditCards();

    void showDiscussions();

    void showMyReviews();
}
