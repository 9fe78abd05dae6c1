/*
 * Drives the signed-in profile screen: it loads the user profile, keeps the menu counters live and
 * turns menu actions into ProfileView navigation calls. Counters come from combining the counters
 * subject with the chat provider's support-message count, turned on and off by startCounting and
 * stopCounting. refresh draws the screen from the cached user and then again from a fresh user
 * load plus home achievements. Each of those sources falls back to null, so one failed request
 * does not end the chain. The two subscription fields are this presenter's shared state; each is
 * passed to unsubscribeIfActive before being replaced, and both are passed to it again in
 * onDetach.
 */
package store.panda.client.presentation.screens.profile;

import android.support.v4.util.Pair;

import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import store.panda.client.data.model.Achievement;
import store.panda.client.data.model.Achievements;
import store.panda.client.data.model.Counters;
import store.panda.client.data.model.UserProfile;
import store.panda.client.analytics.Analytics;
import store.panda.client.repository.WebimChatProvider;
import store.panda.client.repository.CountersRepository;
import store.panda.client.repository.HomeRequests;
import store.panda.client.repository.PointsRepository;
import store.panda.client.repository.UserProfileRepository;
import store.panda.client.presentation.screens.chat.chatcounterpresentation.ChatCounterPresenter;
import store.panda.client.presentation.util.SubscriptionUtils;

public class ProfilePresenter extends ChatCounterPresenter<ProfileView> {

    /**
     * Holds only the refresh chain. loadProfile and loadProfileWithAvatar go through the base
     * subscribe helper and never store their subscription here.
     */
    private Subscription profileSubscription;
    private Subscription countersSubscription;

    private final UserProfileRepository profileRepository;
    /**
     * Read two ways: as a stream in subscribeCounters and as a one-off getCounters snapshot inside
     * refresh.
     */
    private final CountersRepository countersInteractor;
    private final HomeRequests sectionInteractor;
    private final PointsRepository badgeInteractor;

    public ProfilePresenter(WebimChatProvider counterInteractor,
                            UserProfileRepository profileRepository,
                            HomeRequests sectionInteractor,
                            CountersRepository countersInteractor,
                            PointsRepository badgeInteractor
    ) {
        super(counterInteractor);
        this.profileRepository = profileRepository;
        this.sectionInteractor = sectionInteractor;
        this.countersInteractor = countersInteractor;
        this.badgeInteractor = badgeInteractor;
    }

    public void onLogoutClicked() {
        checkAttached();
        getView().showLogoutConfirmation();
    }

    public void onSettingsClicked() {
        checkAttached();
        getView().showSettingsScreen();
    }

    public void loadProfile() {
        checkAttached();
        // Reads only the cached user. showProfile runs once per emitted value, and an error leads
        // to showLoadError.
        subscribe(profileRepository.getUserFromCache(), new Subscriber<UserProfile>() {

            @Override
            public void onNext(UserProfile userProfile) {
                getView().showProfile(userProfile);
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error);
                getView().showLoadError();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    public void unsubscribeCounters() {
        SubscriptionUtils.unsubscribeIfActive(countersSubscription);
    }

    /**
     * Calling this again replaces the running stream instead of adding a second one, because the
     * old subscription goes through unsubscribeIfActive first.
     */
    public void subscribeCounters() {
        checkAttached();
        SubscriptionUtils.unsubscribeIfActive(countersSubscription);
        // combineLatest emits nothing until both sources have emitted once; after that, each new
        // value from either side emits again. For example, counters followed by a message count of
        // 2 gives Counters with supportMessages 2. A later count of 3 writes 3 into the same
        // latest Counters object.
        countersSubscription = Observable
            .combineLatest(
                countersInteractor.getCountersSubject(),
                counterInteractor.getSupportMessagesCount(),
                ProfileCountersMapper.INSTANCE
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Counters>() {
                @Override
                public void onNext(Counters counters) {
                    getView().setCounters(counters);
                }

                @Override
                public void onError(Throwable error) {
                    // A counter stream error only goes to Timber.b; the view keeps the last counters
                    // it had.
                    Timber.e(error);
                }

                @Override
                public void onCompleted() {
                }
            });
    }

    public void loadProfileWithAvatar() {
        checkAttached();
        subscribe(profileRepository.getUserFromCache(), new Subscriber<UserProfile>() {

            @Override
            public void onNext(UserProfile userProfile) {
                // Passes true as the showRefreshing argument; refresh passes false for both the
                // cached and the fresh result.
                getView().showProfileWithAvatar(userProfile, badgeInteractor.buildPointsInfo(userProfile), true);
            }

            @Override
            public void onError(Throwable error) {
                Timber.e(error);
                getView().showLoadError();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    protected void onDetach() {
        // Releases both streams so that no callback reaches the view after it has detached.
        SubscriptionUtils.unsubscribeIfActive(profileSubscription);
        SubscriptionUtils.unsubscribeIfActive(countersSubscription);
    }

    /**
     * Counting combines the base class's chat counter with this screen's counters stream;
     * stopCounting undoes both in the same order.
     */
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
        checkAttached();
        // The progress screen is shown before the chain starts and stays until onNext or onError
        // replaces it.
        getView().showProgressScreen();

        SubscriptionUtils.unsubscribeIfActive(profileSubscription);
        // Shows the cached profile first, then reloads the profile together with the achievements
        profileSubscription = profileRepository.getUserFromCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(userFromCache -> {
                    checkAttached();
                    // A null cached user skips the early draw, but the chain still goes on to the
                    // network step with null.
                    if (userFromCache != null) {
                        getView().showProfileWithAvatar(userFromCache, badgeInteractor.buildPointsInfo(userFromCache), false);
                        getView().showMenuCounters(countersInteractor.getCounters());
                    }
                })
                .onErrorReturn(throwable -> {
                    Timber.e(throwable);
                    return null;
        })
                .observeOn(Schedulers.io())
                .flatMap(userFromCache -> Observable.combineLatest(
                        Observable.just(userFromCache),
                        profileRepository.loadUserWithLocale().onErrorReturn(throwable -> null),
                        sectionInteractor.getHomeData().onErrorReturn(throwable -> null),
                        (cachedUser, loadedUser, homeAchievements) -> new Pair<>(loadedUser != null ? loadedUser : cachedUser, homeAchievements)
                ))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Pair<UserProfile, Achievements>>() {
            @Override
            public void onNext(Pair<UserProfile, Achievements> profileData) {
                checkAttached();
                UserProfile userProfile = profileData.first;
                // The user is null only when both the fresh load and the cache gave nothing; the
                // error screen then replaces the profile.
                if (userProfile == null) {
                    getView().showErrorScreen();
                } else {
                    getView().showMenuCounters(countersInteractor.getCounters());
                    getView().showProfileWithAvatar(userProfile, badgeInteractor.buildPointsInfo(userProfile), false);
                }

                Achievements achievementsResponse = profileData.second;
                // This is null when getHomeData failed, and the achievements section is then left
                // unchanged.
                if (achievementsResponse != null) {
                    getView().showPromotedAchievements(achievementsResponse.getPromotedAchievements(), achievementsResponse.getAchievements());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reached only by errors that the null fallbacks above do not cover.
                getView().showErrorScreen();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    public void onPromoClicked() {
        getView().showEnterPromo();
    }

    public void showPointsScreen() {
        checkAttached();
        getView().showMyPoints();
    }

    public void onBonusInfoClicked() {
        checkAttached();
        getView().showBonusInfoScreen();
    }

    public void showPromocodeDialog() {
        checkAttached();
        getView().showPromocodeDialog();
    }

    /**
     * The notifications action is mapped to showPointsScreen on the view.
     */
    public void onNotificationsClicked() {
        checkAttached();
        getView().showPointsScreen();
    }

    public void onHelpClicked() {
        checkAttached();
        getView().showHelpScreen();
    }
    public void onDobroInfoClicked(String url) {
        // The url is passed through unchanged.
        getView().showDobroInfoScreen(url);
    }

    /**
     * With unread support messages the FAQ chat opens; otherwise showPointsEnabled is called.
     */
    public void onFaqToggled(boolean hasUnreadMessages) {
        checkAttached();
        if (hasUnreadMessages) {
            getView().showFaqChat();
        } else {
            getView().showPointsEnabled();
        }
    }

    public void onAchievementsSelected(List<Achievement> achievementList) {
        // The analytics event is recorded before the view call, so it is logged even if showing
        // the achievements fails.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_TRANSITION_TO_BADGES);
        getView().showAchievements(achievementList);
    }

    public void onAddressesClicked() {
        checkAttached();
        getView().showAddresses();
    }

    public void onCreditCardsClicked() {
        checkAttached();
        getView().showCreditCards();
    }

    public void onDiscussionsClicked() {
        checkAttached();
        getView().showDiscussions();
    }

    public void onReviewsClicked() {
        checkAttached();
        getView().showMyReviews();
    }

    public void onViewShown() {
    }
}
