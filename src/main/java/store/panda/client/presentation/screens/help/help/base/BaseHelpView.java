package store.panda.client.presentation.screens.help.help.base;

import store.panda.client.presentation.screens.chat.chatcounterpresentation.ChatCounterView;

public interface BaseHelpView extends ChatCounterView {

    /**
     * Receives values from the unread-count stream that BaseHelpPresenter starts in startCounting.
     */
    void showUnreadCount(int count);

    void showMessage(String message);

    void showSupportMenuItem();

    void showSupportMenuItemWithUnreadConversationsBadge();

    void hideSupportMenuItem();

    void showChatDisabledView();

    void startChatGeneral();
}
