/*
 * Drives the shop screen: it loads a shop, reports the visit to analytics, pushes the shop and its
 * favourite state to the ShopView, and toggles the favourite status on the server. Requests are
 * subscribed on the io scheduler and observed on the Android main thread, so every view call
 * inside the callbacks happens on the main thread. The two running requests are held in
 * loadSubscription and favoriteSubscription. Each new load or toggle passes the previous
 * subscription to unsubscribeIfActive before replacing it, and onDetach does the same for both.
 * The navigation methods only forward to the view after checkAttached.
 */
package store.panda.client.presentation.screens.shop;

import android.text.TextUtils;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.Legal;
import store.panda.client.data.model.Shop;
import store.panda.client.data.remote.misc.PlaceholderResponse;
import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.repository.CategoryTracker;
import store.panda.client.repository.FavouriteRepository;
import store.panda.client.repository.ShopRequests;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;

public class ShopPresenter extends BasePresenter<ShopView> {

    private final FavouriteRepository favoriteRepository;
    /**
     * Source of shop data; loadShop uses its getShop2 call.
     */
    private final ShopRequests shopRepository;
    /**
     * Subscription of the latest shop load. It is replaced on every loadShop call and released in
     * onDetach.
     */
    private Subscription loadSubscription;
    /**
     * Subscription of the latest favourite request. It is replaced on every toggleFavorite call
     * and released in onDetach.
     */
    private Subscription favoriteSubscription;
    /**
     * Receives the categories passed to saveRecentShop.
     */
    private final CategoryTracker recentShopRepository;

    public ShopPresenter(FavouriteRepository favouriteRepository,
                         ShopRequests _shopRepository,
                         CategoryTracker recentShopRepository) {
        favoriteRepository = favouriteRepository;
        shopRepository = _shopRepository;
        this.recentShopRepository = recentShopRepository;
    }

    public void showReviews(String shopId, String shopName) {
        checkAttached();
        getView().showReviewsScreen(shopId, shopName);
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(loadSubscription);
        SubscriptionUtils.unsubscribeIfActive(favoriteSubscription);
    }

    public void onBackClicked() {
        checkAttached();
        getView().onBackClick();
    }

    public void onSearchClicked() {
        checkAttached();
        getView().showSearchScreen();
    }

    public void onVerifiedClicked() {
        checkAttached();
        getView().showShopVerifiedWidget();
    }

    /**
     * Shows progress, then subscribes to getShop2 for shopId. eventMarkers is only forwarded to
     * the analytics event sent once the shop arrives, and it may be null.
     */
    public void loadShop(String shopId, EventMarkers eventMarkers) {
        checkAttached();
        getView().showProgressView();
        SubscriptionUtils.unsubscribeIfActive(loadSubscription);
        loadSubscription = shopRepository.getShop2(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Shop>() {
                    @Override
                    public void onNext(Shop shop) {
                        // Order inside onNext: analytics first, then the shop is handed to the
                        // view, then its favourite state, and showDataView comes last.
                        checkAttached();
                        sendShopTransitionEvent(shop, eventMarkers);
                        getView().setShopToInterface(shop);

                        if (shop.isFavourite()) {
                            getView().setFavorite();
                        } else {
                            getView().setUnfavorite();
                        }

                        getView().showDataView(shop);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is logged with Timber and switches the view to the error
                        // state; no retry is attempted here.
                        checkAttached();
                        timber.log.Timber.e(e);
                        getView().showErrorView();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Builds the attribute list for the TRANSITION_TO_SHOP event. source and category_id come from
     * the markers only when the markers exist and the value is non-empty; type=verified is added
     * only for verified shops; merchant_id is always added. Example: markers with code "search"
     * and an empty product id, on a verified shop with id "42", give source=search, type=verified,
     * merchant_id=42.
     */
    private void sendShopTransitionEvent(Shop shop, EventMarkers eventMarkers) {
        ArrayList<Parameter> attributeList = new ArrayList<>();
        if (eventMarkers != null) {
            if (!TextUtils.isEmpty(eventMarkers.getCode())) {
                attributeList.add(new Parameter("source", eventMarkers.getCode()));
            }
            if (!TextUtils.isEmpty(eventMarkers.getProductId())) {
                attributeList.add(new Parameter("category_id", eventMarkers.getProductId()));
            }
        }

        if (shop.isShopVerified()) {
            attributeList.add(new Parameter("type", "verified"));
        }
        attributeList.add(new Parameter("merchant_id", shop.getId()));

        // The same event type is tracked twice: once with the attributes and once as a plain
        // event.
        Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.TRANSITION_TO_SHOP, attributeList);
        Analytics.trackPlainEvent(Analytics.AnalyticsEventType.TRANSITION_TO_SHOP);
    }


    /**
     * isFaved is the state before the tap, and the request asks the server for the opposite,
     * !isFaved.
     */
    public void toggleFavorite(boolean isFaved, boolean collapsedToolbar, String shopId, String analyticsSource, String analyticsCode) {
        SubscriptionUtils.unsubscribeIfActive(favoriteSubscription);
        // The view shows the new state before the request completes
        if (isFaved) {
            // Only the unfavourite case has a collapsed-toolbar variant; becoming a favourite
            // always calls setFavorite.
            if (!collapsedToolbar)
                getView().setUnfavorite();
            else
                getView().setUnfavoriteCollapsed();
        } else {
            getView().setFavorite();
        }
        // On failure the view receives the parsed error text and then onFavError; on success it
        // receives onFavSuccess.
        favoriteSubscription = favoriteRepository
                .setShopFavourite(shopId, !isFaved, analyticsSource, analyticsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<PlaceholderResponse>() {
                    @Override
                    public void onNext(PlaceholderResponse response) {
                        checkAttached();
                        getView().onFavSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkAttached();
                        getView().showTextError(ApiErrorParser.parseError(e).getError());
                        getView().onFavError();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    /**
     * Acts only when the shop is not a favourite, picking the collapsed variant if the toolbar is
     * collapsed. For isFavorite true, nothing is called.
     */
    public void updateFavoriteView(boolean isFavorite, boolean collapsedToolbar) {
        if (!isFavorite) {
            if (!collapsedToolbar)
                getView().setUnfavorite();
            else
                getView().setUnfavoriteCollapsed();
        }
    }

    /**
     * Tracks ACTION_SHARE both with empty attributes and as a plain event, plus ACTION_SHARE_SHOP.
     * It then shares the name and the URL on two lines; for example, "Toys" and "u" give "Toys", a
     * newline, then "u".
     */
    public void share2(String shopName, String shopUrl) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_SHARE, new Parameter[0]);
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_SHARE_SHOP, new Parameter[0]);
        Analytics.trackPlainEvent(Analytics.AnalyticsEventType.ACTION_SHARE);
        getView().share(String.format("%s\n%s", shopName, shopUrl));
    }


    public void showLegalInfo2(Legal legal) {
        getView().showLegalInfo(legal);
    }

    /**
     * Only forwards the category to the tracker's publishCategory; no view call is made.
     */
    public void saveRecentShop(Category category) {
        recentShopRepository.publishCategory(category);
    }
}
