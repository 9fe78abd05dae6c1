package store.panda.client.presentation.screens.chat.chatcounterpresentation;

import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.repository.WebimChatProvider;

/**
 * Base of the presenters that show the unread support message count. Between startCounting and
 * stopCounting the support chat session runs, so operator messages are counted as they arrive;
 * subclasses read the count from counterInteractor.
 */
public abstract class ChatCounterPresenter<T extends ChatCounterView> extends BasePresenter<T> {

    protected final WebimChatProvider counterInteractor;

    public ChatCounterPresenter(WebimChatProvider counterInteractor) {
        this.counterInteractor = counterInteractor;
    }

    public void startCounting() {
        counterInteractor.start();
    }

    public void stopCounting() {
        counterInteractor.stop();
    }
}
