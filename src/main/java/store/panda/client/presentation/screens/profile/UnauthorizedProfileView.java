/*
 * Lists what the signed-out profile presenter can ask of its screen: open login, promo, FAQ, help,
 * settings, notifications and bonus screens, show counters and show the sign-in prompt text. It
 * extends ChatCounterView so the chat-counter base presenter can drive it.
 */
package store.panda.client.presentation.screens.profile;

import store.panda.client.data.model.Counters;
import store.panda.client.presentation.screens.chat.chatcounterpresentation.ChatCounterView;

public interface UnauthorizedProfileView extends ChatCounterView {

    void showLoginScreen();
    void showPromoInput();
    void showFaqChat();
    void setCounters(Counters counters);
    void showAuthNeeded(String promoText);
    void showNotificationsScreen();
    void showBonusInfoScreen();
    void showHelpScreen();
    void showSettingsScreen();
}
