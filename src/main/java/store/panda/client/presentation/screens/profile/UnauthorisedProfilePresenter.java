/*
 * Drives the signed-out profile screen. refresh loads the points text used in the sign-in prompt
 * and loads the user, and a successful user load triggers that promo request again. Counters work
 * as on the signed-in screen: combineLatest merges the counters subject with the support-message
 * count while counting is on. Menu and toolbar actions turn into UnauthorizedProfileView
 * navigation calls, and onDetach releases the promo and counters subscriptions.
 */
package store.panda.client.presentation.screens.profile;

import rx.Subscriber;

import timber.log.Timber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import store.panda.client.data.model.Counters;
import store.panda.client.data.model.UserProfile;
import store.panda.client.repository.WebimChatProvider;
import store.panda.client.repository.CountersRepository;
import store.panda.client.repository.PointsRepository;
import store.panda.client.repository.UserProfileRepository;
import store.panda.client.presentation.screens.chat.chatcounterpresentation.ChatCounterPresenter;
import store.panda.client.presentation.util.SubscriptionUtils;

public class UnauthorisedProfilePresenter extends ChatCounterPresenter<UnauthorizedProfileView> {

    private final CountersRepository countersRepository;
    private final PointsRepository sectionInteractor;
    private final UserProfileRepository profileRepository;

    /**
     * Each of these two subscriptions is passed to unsubscribeIfActive before being replaced, and
     * again in onDetach.
     */
    private Subscription countersSubscription;
    private Subscription promoSubscription;

    public UnauthorisedProfilePresenter(
        WebimChatProvider counterInteractor,
        CountersRepository countersRepository,
        PointsRepository sectionInteractor,
        UserProfileRepository profileRepository
    ) {
        super(counterInteractor);
        this.countersRepository = countersRepository;
        this.sectionInteractor = sectionInteractor;
        this.profileRepository = profileRepository;
    }

    /**
     * Only the most recent promo request is kept, because the previous subscription goes through
     * unsubscribeIfActive before a new one is stored.
     */
    private void loadPromoText() {
        SubscriptionUtils.unsubscribeIfActive(promoSubscription);
        // The String from getPointsBalance is handed to showAuthNeeded, which makes it bold inside
        // the prompt text; an error is only logged and leaves the prompt as it was.
        promoSubscription = subscribe(sectionInteractor.getPointsBalance(), new Subscriber<String>() {

            @Override
            public void onNext(String promoText) {
                getView().showAuthNeeded(promoText);
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * The loaded user itself is not used. Its arrival only triggers a new promo request, and the
     * subscription is not kept, so onDetach cannot cancel it.
     */
    private void loadProfileAndPromo() {
        subscribe(profileRepository.loadUserWithLocale(), new Subscriber<UserProfile>() {

            @Override
            public void onNext(UserProfile user) {
                loadPromoText();
            }

            @Override
            public void onCompleted() {
            }

            // A failed user load is ignored, leaving only the promo request that refresh started
            // directly.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * With unread support messages the FAQ chat opens; otherwise the help screen opens.
     */
    public void onFaqToggled(boolean hasUnreadMessages) {
        checkAttached();
        if (hasUnreadMessages) {
            getView().showFaqChat();
        } else {
            getView().showHelpScreen();
        }
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(countersSubscription);
        SubscriptionUtils.unsubscribeIfActive(promoSubscription);
    }

    @Override
    public void startCounting() {
        super.startCounting();
        subscribeCounters();
    }

    @Override
    public void stopCounting() {
        super.stopCounting();
        unsubscribeCounters();
    }

    public void refresh() {
        // The promo text is requested at once and then again after the user loads; the second
        // request replaces the first one if it is still running.
        loadPromoText();
        loadProfileAndPromo();
    }

    public void onNotificationsClicked() {
        getView().showNotificationsScreen();
    }

    public void onSettingsClicked() {
        getView().showSettingsScreen();
    }

    public void onBonusInfoClicked() {
        // These handlers check getView() for null instead of calling checkAttached, so a click
        // after detach does nothing.
        if (getView() != null) getView().showBonusInfoScreen();
    }

    public void onPromoClicked() {
        if (getView() != null) getView().showPromoInput();
    }

    public void onLoginClicked() {
        if (getView() != null) getView().showLoginScreen();
    }

    public void unsubscribeCounters() {
        SubscriptionUtils.unsubscribeIfActive(countersSubscription);
    }

    /**
     * Calling this again replaces the previous stream. Like the signed-in presenter, it emits only
     * after both sources have produced a value, and then once per new value from either side.
     */
    public void subscribeCounters() {
        checkAttached();
        SubscriptionUtils.unsubscribeIfActive(countersSubscription);
        countersSubscription = Observable.combineLatest(
                countersRepository.getCountersSubject(),
                counterInteractor.getSupportMessagesCount(),
                UnauthorisedCountersMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Counters>() {

                    @Override
                    public void onNext(Counters counters) {
                        getView().setCounters(counters);
                    }

                    @Override
                    public void onError(Throwable error) {
                        Timber.e(error);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
