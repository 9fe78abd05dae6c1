/*
 * Base presenter for product lists that toggles favourites through a repository, keeps analytics
 * markers taken from search results and drives a once-a-second view refresh. Favourite requests
 * are collected in subscriptions4 and the refresh timer is held in refreshSubscription; onDetach
 * cancels both. scheduleRefresh, cancelRefresh and toggleFavourite each begin with checkAttached.
 */
package store.panda.client.presentation.screens.products.base;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.data.remote.SearchResult;
import store.panda.client.data.remote.misc.PlaceholderResponse;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.repository.FavouriteRepository;

public abstract class BaseProductsPresenter<T extends BaseProductsView> extends BasePresenter<T> {

    protected final FavouriteRepository favouriteInteractor;

    private CompositeSubscription subscriptions4 = new CompositeSubscription();
    private Subscription refreshSubscription;

    /**
     * Analytics markers read by toggleFavourite; filled by applyRequestParams, emptied by
     * resetParams and replaced by setParams.
     */
    private EventMarkers params = new EventMarkers();

    public BaseProductsPresenter(FavouriteRepository favouriteInteractor) {
        this.favouriteInteractor = favouriteInteractor;
    }

    public void passProductToView(ProductSummary product, EventMarkers params) {
        getView().showUpdatedProduct(product, params);
    }

    /**
     * Quantity is overwritten on every call, but screen and category are set only while still
     * empty and only from non-empty values: with screen empty and qid "a" the screen becomes "a",
     * and a later result with qid "b" leaves it as "a".
     */
    public void applyRequestParams(SearchResult queryResult) {
        params.setQuantity(queryResult.getShuffle());
        runWhenEmpty(params.getScreen(), queryResult.getQid(), () -> params.setScreen(queryResult.getQid()));
        runWhenEmpty(params.getCategory(), queryResult.getQpId(), () -> params.setCategory(queryResult.getQpId()));
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeComposite(subscriptions4);
        SubscriptionUtils.unsubscribeIfActive(refreshSubscription);
    }

    public void resetParams() {
        params.setScreen(null);
        params.setCategory(null);
        params.clearQuantity();
    }

    public EventMarkers getParams() {
        return params;
    }

    public void scheduleRefresh() {
        checkAttached();
        // Dropping any earlier timer first keeps repeated calls from stacking several refresh
        // loops.
        SubscriptionUtils.unsubscribeIfActive(refreshSubscription);
        // interval waits one second before its first tick; ticks that arrive while the main thread
        // is busy are dropped rather than queued, and errors are logged instead of reaching the
        // view.
        refreshSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(n -> getView().refreshData(), timber.log.Timber::e);
    }

    public void cancelRefresh() {
        checkAttached();
        SubscriptionUtils.unsubscribeIfActive(refreshSubscription);
    }

    public void toggleFavourite(ProductSummary product, String productId, boolean isFavourite) {
        checkAttached();
        // Progress is shown before the request starts; both onNext and onError hide it again for
        // the same productId.
        getView().showProgress(productId);

        String source, sourceDetail;
        EventMarkers params = getParams();
        if (params != null) {
            source = params.getScreen();
            sourceDetail = params.getCode();
        } else {
            source = sourceDetail = null;
        }

        subscriptions4.add(favouriteInteractor.setFavourite(product.getId(), isFavourite, source, sourceDetail)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlaceholderResponse>() {
                    @Override
                    public void onCompleted() {
                        //do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the product's favourite flag is set to the opposite of the
                        // requested state, undoing the change the caller asked for.
                        getView().showError(ApiErrorParser.parseError(e).getError());
                        product.setFavourite(!isFavourite);
                        getView().hideProgress(productId);
                    }

                    @Override
                    public void onNext(PlaceholderResponse response) {
                        getView().hideProgress(productId);
                    }
                }));
    }

    /**
     * A null argument is ignored, so the current markers stay in place.
     */
    protected void setParams(EventMarkers params) {
        if (params != null) {
            this.params = params;
        }
    }

    /**
     * Runs r only when source has text and target is null or empty, so an existing value is never
     * replaced.
     */
    private void runWhenEmpty(String target, String source, Runnable r) {
        boolean sourceExists = (source != null && !source.isEmpty());
        boolean targetIsEmpty = (target == null || target.isEmpty());
        if (sourceExists && targetIsEmpty) {
            r.run();
        }
    }
}
