/*
 * Drives the main screen: navigation methods update MainView, record analytics and decide whether
 * the app-install dialog is shown. startSubscriptions opens live streams for the cart badge, the
 * combined counters, the update prompt and the install state, and releaseSubscriptions closes the
 * same four and stops the chat provider. attachView subscribes a throttled refresh stream that
 * onSessionChanged feeds, and onDetach cancels the cart, user and timer subscriptions. Each
 * subscribe method first cancels the subscription held in its field and then replaces it, so
 * calling it again does not add a second stream.
 */
package store.panda.client.presentation.screens.main;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

import store.panda.client.data.model.Checkout;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.Counters;
import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.CartInteractor;
import store.panda.client.repository.WebimChatProvider;
import store.panda.client.repository.CountersRepository;
import store.panda.client.repository.PaymentRequests;
import store.panda.client.repository.ShortcutReporter;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.delegates.notification.PushNotifier;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.presentation.util.MainTab;

public class MainPresenter extends BasePresenter<MainView> {

    /**
     * Supplies the support-message count that subscribeCounters merges into the counters, and is
     * started and stopped together with the subscriptions.
     */
    protected final WebimChatProvider catalogManager;
    private final PushNotifier notificationDelegate;
    private final CountersRepository countersManager;
    private final CartInteractor cartManager;
    private final PaymentRequests sessionManager;
    private final AppUpdateController appInstallDelegate;
    private final ShortcutReporter analyticsTracker;
    private final AuthInteractor authManager;

    /**
     * Receives a signal from onSessionChanged. It is consumed only through the throttled
     * subscription made in attachView, so signals sent while no view is attached go nowhere.
     */
    private PublishSubject<Object> refreshSubject = PublishSubject.create();

    /**
     * Each field holds the latest subscription of one stream so that it can be cancelled before a
     * new subscribe call or on teardown.
     */
    private Subscription cartSubscription;
    private Subscription userSubscription;
    private Subscription countersSubscription;
    private Subscription updatePopupSubscription;
    private Subscription installDialogSubscription;
    private Subscription timerSubscription;

    public MainPresenter(PushNotifier notificationManager, WebimChatProvider catalogManager,
                         AuthInteractor authManager, CountersRepository countersManager,
                         CartInteractor cartManager, PaymentRequests sessionManager,
                         ShortcutReporter analyticsTracker, AppUpdateController appInstallDelegate) {
        notificationDelegate = notificationManager;
        this.authManager = authManager;
        this.countersManager = countersManager;
        this.cartManager = cartManager;
        this.sessionManager = sessionManager;
        this.analyticsTracker = analyticsTracker;
        this.appInstallDelegate = appInstallDelegate;
        this.catalogManager = catalogManager;
    }

    private void unsubscribeUpdatePopup() {
        SubscriptionUtils.unsubscribeIfActive(updatePopupSubscription);
    }

    private void unsubscribeInstallDialog() {
        SubscriptionUtils.unsubscribeIfActive(installDialogSubscription);
    }

    /**
     * Reacts only to install states that report a download as finished, by showing the install
     * dialog. Errors and completion are ignored.
     */
    private void subscribeInstallDialog() {
        SubscriptionUtils.unsubscribeIfActive(installDialogSubscription);
        installDialogSubscription = subscribe(appInstallDelegate.getInstallStateSubject(), new Subscriber<AppInstallState>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AppInstallState installState) {
                if (installState.isDownloaded()) {
                    getView().showAppInstallDialog();
                }
            }
        });
    }

    /**
     * Only updates that shouldShowUpdatePrompt accepts get through the filter. An update that also
     * allows flexible updating is saved first and then started with the given updateType. A
     * failure in startUpdate is logged and the two analytics events are still sent, because the
     * catch closes before them.
     */
    private void subscribeUpdatePopup(int updateType) {
        SubscriptionUtils.unsubscribeIfActive(updatePopupSubscription);
        updatePopupSubscription = subscribe(appInstallDelegate.getUpdateSubject().filter((Func1<GooglePlayAppUpdate, Boolean>) appInstallDelegate::shouldShowUpdatePrompt), new Subscriber<GooglePlayAppUpdate>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                timber.log.Timber.e(e);
            }

            @Override
            public void onNext(GooglePlayAppUpdate info) {
                if (info.isFlexibleUpdateAllowed()) {
                    appInstallDelegate.saveUpdatePromptInfo(info);
                    try {
                        appInstallDelegate.startUpdate(info, updateType);
                    } catch (Exception e) {
                        timber.log.Timber.e(e);
                    }
                    // Records the same event twice, once through the attribute-based call and once
                    // as a plain event.
                    Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.UPDATE_POPUP_SHOW);
                    Analytics.trackPlainEvent(Analytics.AnalyticsEventType.UPDATE_POPUP_SHOW);
                }
            }
        });
    }

    /**
     * Chooses the profile tab by login state. Passing true lets the install dialog reappear if a
     * download has finished.
     */
    public void openProfileTab() {
        checkAttached();
        if (authManager.isLoggedIn()) {
            getView().showProfileTab();
        } else {
            getView().showUnauthorizedProfileTab();
        }
        showAppInstallDialogIfNeeded(true);
    }

    public void openSearch() {
        checkAttached();
        getView().showSearchScreen();
        analyticsTracker.reportSearchShortcut();
    }

    /**
     * Opens the search tabs, records the category-list transition and the shortcut, then rechecks
     * the install dialog.
     */
    public void openSearchTabs() {
        checkAttached();
        getView().showSearchTabs();
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_CATEGORY_LIST);
        analyticsTracker.reportSearchShortcut();
        showAppInstallDialogIfNeeded(true);
    }

    public void openNotifications() {
        notificationDelegate.requestPushToken();
    }

    public void unsubscribeCounters() {
        SubscriptionUtils.unsubscribeIfActive(countersSubscription);
    }

    public void unsubscribeCart() {
        SubscriptionUtils.unsubscribeIfActive(cartSubscription);
    }

    /**
     * Replaces any earlier cart-count stream. Loading runs on the io scheduler and results come
     * back on the Android main thread.
     */
    public void subscribeCart() {
        SubscriptionUtils.unsubscribeIfActive(cartSubscription);
        cartSubscription = cartManager.fetchCartCount()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Integer count) {
                        checkAttached();
                        // A count of 0 hides the badge. Any other value, for example 3, is shown
                        // as the number of products.
                        if (count != 0) {
                            getView().setCartNumberOfProducts(count);
                        } else {
                            getView().hideCartTotalsNotifications();
                        }
                    }
                });
    }

    /**
     * combineLatest emits only after both the counters stream and the support-message count have
     * produced a value, and then again on each new value from either. For example, counters C
     * followed by a count of 3 sends C carrying 3; a later count of 5 sends the same C object
     * again, now carrying 5.
     */
    public void subscribeCounters() {
        checkAttached();
        SubscriptionUtils.unsubscribeIfActive(countersSubscription);
        countersSubscription = Observable.combineLatest(countersManager.getCountersSubject(), catalogManager.getSupportMessagesCount(), SupportMessagesSetter.INSTANCE)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Counters>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onNext(Counters counters) {
                        getView().setCounters(counters);
                    }
                });

    }

    /**
     * Cancels only the cart, user and timer subscriptions. The counters, update-prompt and
     * install-dialog streams are closed by releaseSubscriptions.
     */
    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(cartSubscription);
        SubscriptionUtils.unsubscribeIfActive(userSubscription);
        SubscriptionUtils.unsubscribeIfActive(timerSubscription);
    }

    /**
     * Fetches the cart on the io scheduler. The emitted Checkout and any error are discarded here.
     */
    public void subscribeUser() {
        SubscriptionUtils.unsubscribeIfActive(userSubscription);
        userSubscription = cartManager.fetchCart()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Checkout>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Checkout object) {
                    }
                });
    }

    public void refreshCatalogData() {
        checkAttached();
        countersManager.refreshCounters();
    }

    /**
     * Order: reload the cart, refresh the counters, then request the push token.
     */
    public void refreshAll() {
        checkAttached();
        subscribeUser();
        refreshCatalogData();
        openNotifications();
    }

    public void clearAppInstallState() {
        appInstallDelegate.completeUpdate();
    }

    public void openExitDialog() {
        getView().showExitDialog();
    }

    /**
     * Counterpart of startSubscriptions. It stops the chat provider and cancels the four streams
     * that startSubscriptions opened.
     */
    public void releaseSubscriptions() {
        catalogManager.stop();
        unsubscribeCart();
        unsubscribeCounters();
        unsubscribeUpdatePopup();
        unsubscribeInstallDialog();
    }

    /**
     * Clears the stored payment method, then signals the refresh stream. The counter refresh that
     * follows is subject to the 5-second throttle set up in attachView.
     */
    public void onSessionChanged() {
        sessionManager.clearPaymentMethod();
        refreshSubject.onNext(null);
    }

    public void openCartTab() {
        getView().showCartTab();
        analyticsTracker.reportCartShortcut();
        showAppInstallDialogIfNeeded(false);
    }

    public void openDiagnostics() {
        checkAttached();
        getView().showDiagnosticScreen();
    }

    public void openFavourites() {
        getView().showFavouriteTab();
        analyticsTracker.reportFavouriteShortcut();
        showAppInstallDialogIfNeeded(true);
    }

    @Override
    public void attachView(MainView view) {
        super.attachView(view);
        // throttleFirst passes the first signal and drops any others for 5 seconds. For example,
        // signals at 0 s, 2 s and 6 s trigger refreshes at 0 s and 6 s only.
        timerSubscription = refreshSubject.throttleFirst(5L, TimeUnit.SECONDS).subscribe(tick -> refreshCatalogData());
    }

    /**
     * Shows the dialog only when condition is true, the install-state subject already holds a
     * value and that value reports a finished download. In every other case, including when no
     * state has been emitted yet, the dialog is hidden.
     */
    public void showAppInstallDialogIfNeeded(boolean condition) {
        if (condition && appInstallDelegate.getInstallStateSubject().hasValue() && ((AppInstallState) appInstallDelegate.getInstallStateSubject().getValue()).isDownloaded()) {
            getView().showAppInstallDialog();
        } else {
            getView().hideAppInstallDialog();
        }
    }

    /**
     * The updateType passed here reaches startUpdate through the update-prompt stream.
     */
    public void startSubscriptions(int updateType) {
        catalogManager.start();
        subscribeCart();
        subscribeCounters();
        subscribeUpdatePopup(updateType);
        subscribeInstallDialog();
    }

    /**
     * When scrollCatalogToTop is true the catalog is scrolled to the top; otherwise the catalog
     * tab is shown with the bottom-navigation flag.
     */
    public void openCatalogTab(boolean scrollCatalogToTop, boolean clickedFromBottomNav) {
        checkAttached();
        if (scrollCatalogToTop) {
            getView().scrollCatalogueToTop();
        } else {
            getView().showCatalogTab(clickedFromBottomNav);
        }
        showAppInstallDialogIfNeeded(true);
    }

    /**
     * Switches the tab first. The catalog is opened only when filterTags is not null, and it gets
     * fresh EventMarkers.
     */
    public void openTab(MainTab mainTab, ArrayList<FilterTag<? extends Parcelable>> filterTags) {
        checkAttached();
        getView().setCurrentTab(mainTab);
        if (filterTags != null) {
            openCatalog(filterTags);
        }
    }

    public void showCatalogFragment2(List<FilterTag<? extends Parcelable>> filterItems, EventMarkers eventMarkers) {
        checkAttached();
        getView().showCatalogFragment(filterItems, eventMarkers);
    }

    public void openCatalog(List<FilterTag<? extends Parcelable>> filterItems) {
        showCatalogFragment2(filterItems, new EventMarkers());
    }

    /**
     * A null category, or one with subcategories, opens the category screen, and analytics is
     * recorded only for a non-null category. A leaf category opens the catalog filtered by its
     * parent, or by itself when it has no parent. For example, a leaf under a parent P produces a
     * single tag for P with marker code "category".
     */
    public void openCategory(Category category) {
        if (category == null || category.isHasSubcategories()) {
            getView().showCategoriesScreen(category);
            if (category != null) {
                Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_CATEGORY, new Parameter("category_id", category.getId()));
            }
        } else {
            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_CATEGORY_CATALOG, new Parameter("category_id", category.getId()), new Parameter("source", "filter_category"));
            Category parentCategory = category.getParentCategory() != null ? category.getParentCategory() : category;
            ArrayList<FilterTag<? extends Parcelable>> filterTags = new ArrayList<>();
            filterTags.add(FilterTag.createCategoryTag(parentCategory));

            EventMarkers markers = new EventMarkers();
            markers.setCode("category");

            showCatalogFragment2(filterTags, markers);
        }
        checkAttached();
    }

}
