/*
 * Drives the search dashboard: it watches the query store, shows the dashboard when the query is
 * empty and debounced search results otherwise. loadData subscribes to both streams. Each
 * non-empty query runs searchProducts, and each true empty signal runs loadMainContent unless this
 * is a brand search. Both paths first call onDetach, so only the newest request, tracked in one of
 * the three Subscription fields, can deliver results. Product clicks are checked against the
 * content-rating agreement and either open the product or ask the view for consent.
 */
package store.panda.client.presentation.screens.search.view.dashboard;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import store.panda.client.data.model.ProductSummary;
import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.mapper.SearchItemsMapper;
import store.panda.client.repository.ContentRatingRepository;
import store.panda.client.repository.SearchHintsRepository;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.screens.search.adapter.items.SearchItem;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.DensityProvider;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.presentation.suggest.state.SearchQueryStore;

public class DashboardPresenter extends BasePresenter<DashboardView> {

    private final SearchHintsRepository productSearchInteractor;
    private final SearchItemsMapper itemsMapper;
    private final SearchQueryStore suggestInteractor;
    private final ContentRatingRepository customerSession;
    private final DensityProvider configProvider;

    /**
     * The three in-flight subscriptions; onDetach cancels all of them, so starting one kind of
     * load also stops the others.
     */
    private Subscription searchSubscription;
    private Subscription productsSubscription;
    private Subscription agreementSubscription;

    public DashboardPresenter(SearchItemsMapper itemsMapper,
                              SearchQueryStore suggestInteractor,
                              DensityProvider configProvider,
                              ContentRatingRepository customerSession,
                              SearchHintsRepository productSearchInteractor) {
        this.suggestInteractor = suggestInteractor;
        this.itemsMapper = itemsMapper;
        this.configProvider = configProvider;
        this.customerSession = customerSession;
        this.productSearchInteractor = productSearchInteractor;
    }

    private void subscribeSearchQuery(boolean isBrandSearch) {
        // Empty or null queries are dropped here, so searchProducts runs only for real text.
        subscribe(suggestInteractor.queryStream()
                        .filter(query -> !TextUtils.isEmpty(query)),
                query -> searchProducts(query, isBrandSearch));
    }

    public void loadData(boolean isBrandSearch) {
        // The query stream is subscribed before the dashboard stream, which is why both share the
        // same brand-search flag.
        subscribeSearchQuery(isBrandSearch);
        loadDashboard(isBrandSearch);
    }

    public void loadDashboard(boolean isBrandSearch) {
        // The filter passes only true values, so this reacts only when the query store reports an
        // empty query.
        subscribe(suggestInteractor.emptyStream().filter(IdentityBooleanFunc.INSTANCE),
                empty -> {
                    if (isBrandSearch) {
                        // Brand search shows an empty list instead of the dashboard.
                        getView().setData(new ArrayList<>());
                    } else {
                        loadMainContent();
                    }
                });
    }

    public void loadMainContent() {
        // Cancels any pending search as well as the previous dashboard and agreement
        // subscriptions, so a late search result cannot overwrite the dashboard.
        onDetach();

        getView().showDashboardSkeleton();

        // The current agreement is pushed at once so rows can be bound before the first update
        // from the stream arrives.
        getView().setCustomer(customerSession.getContentRatingAgreement());
        agreementSubscription = customerSession.observeContentRatingAgreement()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(customerSession -> getView().setCustomer(customerSession),
                        timber.log.Timber::e);

        // The request and mapping run on the io scheduler and results are delivered on the main
        // thread, where the view can be touched.
        productsSubscription = productSearchInteractor.getDashboard(configProvider.getDensityBucket())
                .map(itemsMapper::buildSearchItems)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SearchItem>>() {
                    @Override
                    public void onNext(List<SearchItem> items) {
                        getView().setData(items);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are turned into a message through ApiErrorParser before reaching
                        // the view.
                        getView().showError(ApiErrorParser.parseError(throwable).getError());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void onRatingAgreed(ProductSummary product, EventMarkers markers) {
        // The agreement is updated before the product opens, so later checks allow products with
        // this rating.
        customerSession.updateContentRatingAgreement(product.getContentRating());
        getView().openProduct(product, markers);
    }

    public void onSuggestSelected(String selectedRecentRequest) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_SELECT_SEARCH_SUGGEST,
                new Parameter("query", selectedRecentRequest));
        getView().showProductsView(selectedRecentRequest);
    }

    public void onProductClick(ProductSummary product, EventMarkers markers) {
        // The check reads the repository's current agreement, not the copy last pushed to the
        // adapter.
        if (customerSession.getContentRatingAgreement().isProductAllowed(product)) {
            getView().openProduct(product, markers);
        } else {
            getView().showRatingAgreement(product, markers);
        }
    }

    @Override
    protected void onDetach() {
        // These three calls are all onDetach does; it is also called before each new load to
        // cancel the previous one.
        SubscriptionUtils.unsubscribeIfActive(searchSubscription);
        SubscriptionUtils.unsubscribeIfActive(productsSubscription);
        SubscriptionUtils.unsubscribeIfActive(agreementSubscription);
    }

    private void searchProducts(String query, boolean isBrandSearch) {

        // Cancelling before the delayed request acts as a debounce: if "sh" and then "sho" arrive
        // 300 ms apart, the first request is cancelled inside its 500 ms delay and only "sho" is
        // searched.
        onDetach();
        getView().showSearchSkeleton();
        searchSubscription = Observable.just(query)
                .delay(500L, TimeUnit.MILLISECONDS)
                .flatMap(searchQuery -> productSearchInteractor.search(searchQuery, isBrandSearch ? "brands" : null))
                .map(itemsMapper::buildQueryItems)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SearchItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(List<SearchItem> items) {
                        getView().setData(items);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().showError(ApiErrorParser.parseError(throwable).getError());
                    }
                });
    }
}
