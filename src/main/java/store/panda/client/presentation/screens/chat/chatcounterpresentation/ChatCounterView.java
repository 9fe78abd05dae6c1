package store.panda.client.presentation.screens.chat.chatcounterpresentation;

import store.panda.client.presentation.base.MvpView;

/**
 * A screen that shows the count of unread support-chat messages. What it shows is declared by the
 * screen's own view interface.
 */
public interface ChatCounterView extends MvpView {
}
