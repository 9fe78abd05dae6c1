package store.panda.client.presentation.screens.chat.chatcounterpresentation;

import store.panda.client.presentation.base.MvpView;

/**
 * A screen whose presenter counts unread support chat messages while the screen is started.
 */
public interface ChatCounterView extends MvpView {
}
