/*
 * Drives the main catalog screen: it loads categories and promo banners, filters the banners
 * before handing them to a loader, and shows discount bars and an order-review dialog. Selecting a
 * null category reloads categories and banners, while a real one becomes a filter tag. Each
 * selection also binds the refresh spinner to the throttler's loading stream. Two subscriptions
 * are kept in fields so they can be cancelled: categoriesSubscription on reload and detach, and
 * tagSubscription through cancelTagLoad.
 */
package store.panda.client.presentation.screens.mainpage;

import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;

import store.panda.client.data.model.Banner;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.UserDiscount;
import store.panda.client.data.remote.misc.CategoriesResponse;
import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.appsflyer.DiscountAnalytics;
import store.panda.client.repository.CategoryTracker;
import store.panda.client.repository.DiscountRepository;
import store.panda.client.repository.DobroStatusManager;
import store.panda.client.repository.PromoBannerInteractor;
import store.panda.client.repository.ReviewInMainRepository;
import store.panda.client.repository.SessionCache;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.delegates.notification.DiscountScreen;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.ApiUrls;
import store.panda.client.presentation.util.FiltersStateStore;
import store.panda.client.presentation.util.PromoBannerHelper;
import store.panda.client.presentation.util.PromoBannerLoader;
import store.panda.client.presentation.util.SubscriptionUtils;

/**
 * Presenter for the main catalog screen. It implements DiscountScreen so that bannerRepository can
 * call refresh. Registration happens only after categories load, and onDetach undoes it.
 */
public class MainCatalogPresenter extends BasePresenter<MainCatalogView> implements DiscountScreen {
    private final PromoBannerHelper productFilter;
    private final FiltersStateStore throttler;
    private final PromoBannerInteractor categoryRepository;
    private final ReviewInMainRepository dialogRepository;
    private final SessionCache settings;
    private final CategoryTracker categoryTracker;
    private final PromoBannerLoader productsTracker;
    private final DiscountRepository bannerRepository;
    private final DiscountAnalytics analytics;
    private final DobroStatusManager sessionStorage;
    private Subscription categoriesSubscription;
    private Subscription tagSubscription;

    public MainCatalogPresenter(PromoBannerHelper productFilter, FiltersStateStore throttler,
                         PromoBannerInteractor categoryRepository, ReviewInMainRepository dialogRepository,
                         SessionCache settings, CategoryTracker categoryTracker,
                         PromoBannerLoader productsTracker, DiscountRepository bannerRepository,
                         DiscountAnalytics analytics, DobroStatusManager sessionStorage) {
        this.productFilter = productFilter;
        this.throttler = throttler;
        this.categoryRepository = categoryRepository;
        this.dialogRepository = dialogRepository;
        this.settings = settings;
        this.categoryTracker = categoryTracker;
        this.productsTracker = productsTracker;
        this.bannerRepository = bannerRepository;
        this.analytics = analytics;
        this.sessionStorage = sessionStorage;
    }

    /**
     * The loading view is shown only when shouldShowDobro is true, and the flag is marked at that
     * moment; the banner request below runs in both cases.
     */
    private void loadProducts() {
        if (sessionStorage.shouldShowDobro()) {
            sessionStorage.markDobroAsShown();
            getView().showProductsLoading();
        }
        subscribe(categoryRepository.getPromos2(), products -> {
            final List<Banner> visibleProducts = new ArrayList<>();
            // Keeps the original order: promos [A, B, C] where only B fails shouldShowPromo become
            // [A, C]. An empty result still reaches loadPromoBanners.
            for (Banner product : products) if (productFilter.shouldShowPromo(product)) {
                visibleProducts.add(product);
            }
            productsTracker.loadPromoBanners(visibleProducts);
        }, error -> {
            timber.log.Timber.e(error);
            if (!dialogRepository.isReviewDue()) checkOrderDialog();
        });
    }

    /**
     * saveReviewTime is called only after the dialog is shown, never when getNeedToShowDialog is
     * false; errors are only logged.
     */
    private void checkOrderDialog() {
        subscribe(dialogRepository.getReviewInMain(), review -> {
            if (review.getNeedToShowDialog()) {
                getView().showOrderDialog(review.getOrderId(), review.getProduct());
                dialogRepository.saveReviewTime();
            }
        }, timber.log.Timber::e);
    }

    private void bindRefreshState() {
        // Both true and false values are delayed by 500 ms, so the spinner starts and stops half a
        // second after the loading state changes.
        subscribe(throttler.observeLoading().delay(500L, TimeUnit.MILLISECONDS), getView()::setRefreshing);
    }

    @Override
    protected void onDetach() {
        // Cancels an in-flight category load and unregisters from bannerRepository, pairing with
        // the showDiscountScreen call made when categories arrive.
        SubscriptionUtils.unsubscribeIfActive(categoriesSubscription);
        bannerRepository.hideDiscountScreen(this);
    }

    @Override
    public void refresh() {
        // For each discount emitted, this hides the current bar, logs a show event tagged
        // "all_products", then shows the banner for that discount; errors are only logged and
        // completion does nothing.
        subscribe(bannerRepository.getDiscountObservable(), new Subscriber<UserDiscount>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                timber.log.Timber.e(e);
            }

            @Override
            public void onNext(UserDiscount discount) {
                getView().hideDiscountBar();
                analytics.showDiscountBar(discount, null, "all_products");
                getView().showDiscountBanner(discount);
            }
        });
    }

    public void loadCategories() {
        checkAttached();
        // Cancelling the previous request first means only the latest loadCategories call can
        // update the view.
        SubscriptionUtils.unsubscribeIfActive(categoriesSubscription);
        getView().showLoadingView();
        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // the view calls below run on the UI thread.
        categoriesSubscription = categoryRepository.getPromoResponse()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<CategoriesResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // The result of parseError is not used here; the error view is shown for every
                    // failure.
                    ApiErrorParser.parseError(e);
                    getView().showErrorView();
                }

                @Override
                public void onNext(CategoriesResponse categoriesResponse) {
                    getView().showDataView();
                    getView().showCategories(categoriesResponse.getCategories());
                    // Registration happens for each emitted response, after the categories are
                    // already on screen.
                    bannerRepository.showDiscountScreen(MainCatalogPresenter.this);
                }
            });
    }

    /**
     * Only the tag subscription is cancelled; the category request and the other subscriptions
     * keep running.
     */
    public void cancelTagLoad() {
        SubscriptionUtils.unsubscribeIfActive(tagSubscription);
    }

    public void openDebugScreen() {
        checkAttached();
        getView().showDebugScreen();
    }

    public void openSearch() {
        checkAttached();
        getView().openSearch();
    }

    public void updateDebugVisibility() {
        // Only non-live builds touch the debug menu: it becomes visible when the stored session id
        // equals ApiUrls.getProductionUrl(). TextUtils.equals accepts null on either side. On live
        // builds visibility is left as it was.
        if (!ApiUrls.isLive()) {
            final String sessionId = settings.getSessionId();
            final boolean visibleAndroid = TextUtils.equals(ApiUrls.getProductionUrl(), sessionId);
            getView().setDebugMenuVisible(visibleAndroid);
        }
    }

    public void onDiscountBarClosed(UserDiscount discount) {
        // Sends the close action with the same "all_products" tag that refresh uses when it shows
        // the bar.
        analytics.sendDiscountBarAction(Analytics.AnalyticsEventType.ACTION_CLOSE_DISCOUNT_BAR_CUSTOMER,
                discount, null, "all_products");
        // Hide comes before reset, matching the order used in refresh.
        getView().hideDiscountBar();
        getView().resetDiscountBar();
    }

    public void showFilterItems(List<FilterTag<? extends Parcelable>> fTags) {
        checkAttached();
        getView().showFilterItems(fTags);
    }

    public void loadTagProducts(Category category) {
        // Returns at once for a non-null category, so banner observation starts only when category
        // is null.
        if (category != null) return;

        tagSubscription = productsTracker.observePromoBanners()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(products -> {
                getView().showTagProducts(products);
                productsTracker.complete();
            }, error -> {
                timber.log.Timber.e(error);
                if (!dialogRepository.isReviewDue()) checkOrderDialog();
            });
    }

    /**
     * updateDebugVisibility runs first either way. A category X yields a single filter tag for X;
     * null instead reloads categories and then banners. bindRefreshState follows in both cases.
     */
    public void onCategorySelected(Category category) {
        updateDebugVisibility();
        if (category != null) {
            final List<FilterTag<? extends Parcelable>> fTags = new ArrayList<>();
            fTags.add(FilterTag.createCategoryTag(category));
            showFilterItems(fTags);
        } else {
            loadCategories();
            loadProducts();
        }
        bindRefreshState();
    }

    /**
     * The tracker hears only non-null categories, while selectProduct receives the category even
     * when it is null.
     */
    public void onCategoryChanged(Category category) {
        if (category != null) {
            categoryTracker.publishCategory(category);
        }
        throttler.selectProduct(category);
    }

}
