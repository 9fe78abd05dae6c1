package store.panda.client.presentation.screens.help.help.base;

import rx.Subscriber;
import rx.Subscription;

import store.panda.client.data.model.HelpPage;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.WebimChatProvider;
import store.panda.client.chat.ChatAvailability;
import store.panda.client.presentation.screens.chat.chatcounterpresentation.ChatCounterPresenter;
import store.panda.client.presentation.util.SubscriptionUtils;

public abstract class BaseHelpPresenter<T extends BaseHelpView> extends ChatCounterPresenter<T> {

    private final ChatAvailability chatStatus;
    private final AuthInteractor chatAvailability;

    private Subscription dataSubscription;

    public BaseHelpPresenter(WebimChatProvider chatPresenter, ChatAvailability chatStatus, AuthInteractor chatAvailability) {
        super(chatPresenter);
        this.chatStatus = chatStatus;
        this.chatAvailability = chatAvailability;
    }

    /**
     * Unread conversations take priority, so the badge shows even when helpCenter is null or hides
     * the icon. Without unread conversations, a null page hides the item.
     */
    public void updateSupportMenu(HelpPage helpCenter) {
        checkAttached();

        if (counterInteractor.getUnreadCount() > 0) {
            getView().showSupportMenuItemWithUnreadConversationsBadge();
        } else if (helpCenter != null && helpCenter.getShowSupportIcon()) {
            getView().showSupportMenuItem();
        } else {
            getView().hideSupportMenuItem();
        }
    }

    /**
     * With the support icon shown, the chat opens directly. Otherwise it needs a logged-in user or
     * support chat to be enabled.
     */
    public void openChat(boolean supportIconShown) {
        checkAttached();

        if (supportIconShown) {
            getView().startChatGeneral();
        } else {
            if (chatAvailability.isLoggedIn() || chatStatus.isSupportChatEnabled()) {
                getView().startChatGeneral();
            } else {
                getView().showChatDisabledView();
            }
        }
    }

    @Override
    public void startCounting() {
        super.startCounting();

        // Stored so stopCounting can cancel it. Errors are only logged and never reach the view.
        dataSubscription = counterInteractor.getSupportMessagesCount()
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer data) {
                        getView().showUnreadCount(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void stopCounting() {
        super.stopCounting();
        SubscriptionUtils.unsubscribeIfActive(dataSubscription);
    }
}
