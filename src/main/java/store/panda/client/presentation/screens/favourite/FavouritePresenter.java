package store.panda.client.presentation.screens.favourite;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import store.panda.client.data.model.DataSources;
import store.panda.client.data.remote.params.CatalogParams;
import store.panda.client.data.remote.params.PageParams;
import store.panda.client.repository.FavouriteRepository;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.presentation.util.NetworkMonitor;

public class FavouritePresenter extends BasePresenter<FavouriteView> {

    private final FavouriteRepository repository;
    private final NetworkMonitor networkMonitor;

    private Subscription loadSubscription;
    private Subscription connectionSubscription;

    public FavouritePresenter(FavouriteRepository repository, NetworkMonitor networkMonitor) {
        this.repository = repository;
        this.networkMonitor = networkMonitor;
    }

    @Override
    protected void onDetach() {
        // Drops a pending load so its result never reaches a detached view.
        SubscriptionUtils.unsubscribeIfActive(loadSubscription);
    }

    public void loadFavourites() {
        checkAttached();
        getView().showLoadingView();
        // Cancels an earlier load so retries and reconnects don't stack, and only the latest
        // result updates the view.
        SubscriptionUtils.unsubscribeIfActive(loadSubscription);

        // Each request asks for one item only; the decision below uses only the totals. Example: 5
        // products and 0 shops gives mode 0, one page, and hidden tabs.
        loadSubscription = Observable.zip(repository.sendProductRequest(new CatalogParams().offset(0).limit(1)),
                                 repository.sendCatalogRequest(new PageParams().offset(0).limit(1)),
                                 DataSources::new)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<DataSources>() {

            @Override
            public void onNext(DataSources dataSources) {

                int productsCount = dataSources.getProductsData().getTotal();
                int shopsCount = dataSources.getShopsData().getTotal();
                // Mode numbers must match FavouritePagerAdapter: 0 products, 1 shops, 2 both.
                if ((productsCount == 0) && (shopsCount == 0)) getView().showEmptyView();
                else if ((productsCount > 0) && (shopsCount > 0)) getView().showContent(2, dataSources);
                else if ((productsCount > 0) && (shopsCount == 0)) getView().showContent(0, dataSources);
                else if ((shopsCount > 0) && (productsCount == 0)) getView().showContent(1, dataSources);

                if ((productsCount > 0) && (shopsCount > 0)) getView().showTabs();
                else getView().hideTabs();
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorParser.parseError(e);
                getView().showErrorView();
                // Tabs are hidden so they don't stay on screen above the error view.
                getView().hideTabs();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void onCatalogClicked() {
        getView().navigateToCatalog();
    }

    public void observeConnection() {
        connectionSubscription = networkMonitor.observeConnectionState().distinctUntilChanged().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(isConnected -> {
                    // Disconnect events are ignored; each reconnect reloads the list.
                    if (isConnected) loadFavourites();
                }, timber.log.Timber::e);
    }

    public void stopObservingConnection() {
        SubscriptionUtils.unsubscribeIfActive(connectionSubscription);
    }
}
