package store.panda.client.presentation.screens.chat.chatcounterpresentation;

import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.repository.ChatPresenter4;

/**
 * Base of the presenters whose screens count unread support-chat messages. The screen calls
 * startCounting when it starts and stopCounting when it stops; subclasses subscribe to
 * counterInteractor there and call super.
 */
public abstract class ChatCounterPresenter<T extends ChatCounterView> extends BasePresenter<T> {

    protected final ChatPresenter4 counterInteractor;

    public ChatCounterPresenter(ChatPresenter4 counterInteractor) {
        this.counterInteractor = counterInteractor;
    }

    /**
     * Counting reports to the view, so it needs one attached.
     */
    public void startCounting() {
        checkAttached();
    }

    public void stopCounting() {
    }
}
