package store.panda.client.presentation.screens.favourite.favouriteshops;

import rx.Subscriber;
import rx.Subscription;

import store.panda.client.data.model.Shop;
import store.panda.client.data.remote.misc.PlaceholderResponse;
import store.panda.client.data.remote.misc.ShopsResponse;
import store.panda.client.data.remote.params.PageParams;
import store.panda.client.ui.common.paging.PagingRequest;
import store.panda.client.ui.common.paging.PagingResult;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.repository.FavouriteRepository;

/**
 * Loads favourite shops page by page and removes shops from favourites. At most one load and one
 * favourite request are tracked at a time.
 */
public class FavouriteShopsPresenter extends BasePresenter<FavouriteShopsView> {

    private final FavouriteRepository shopService;

    private Subscription loadSubscription;
    private Subscription favouriteSubscription;

    public FavouriteShopsPresenter(FavouriteRepository shopService) {
        this.shopService = shopService;
    }

    /**
     * A first-page request clears the list and shows the loading view. A load-more request only
     * appends.
     */
    public void loadShops(PagingRequest request) {

        // Requires an attached view, since every callback goes through getView().
        checkAttached();

        if (!request.isLoadMore()) {
            getView().clearShops();
            getView().showLoadingView();
        }

        // Cancels any earlier page request, so a stale page can't be appended after a reload.
        SubscriptionUtils.unsubscribeIfActive(loadSubscription);
        // Each page asks for up to 50 shops, starting at the request's offset.
        loadSubscription = shopService.sendCatalogRequest(new PageParams().limit(50).offset(request.getOffset()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopsResponse>() {
                    @Override
                    public void onNext(ShopsResponse shops) {
                        getView().showShops(shops.getShops());
                        // The server's offset and total go to the adapter's paging state.
                        getView().applyPagingResult(new PagingResult(shops.getOffset(), shops.getTotal()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorParser.parseError(e);
                        // A load failure shows no message; the whole screen switches to the error
                        // view.
                        getView().showErrorView();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    protected void onDetach() {
        // Both requests are cancelled so their callbacks never reach a detached view.
        SubscriptionUtils.unsubscribeIfActive(loadSubscription);
        SubscriptionUtils.unsubscribeIfActive(favouriteSubscription);
    }

    public void reload() {
        loadShops(new PagingRequest());
    }

    /**
     * position is the row marked busy. On success the row is removed; on failure only the mark is
     * cleared and the error message is shown.
     */
    public void setFavourite(Shop shop, final int position, boolean addToFavourite) {
        checkAttached();

        SubscriptionUtils.unsubscribeIfActive(favouriteSubscription);
        getView().showItemDeleting(position);
        favouriteSubscription = shopService.setShopFavourite(shop.getId(), addToFavourite, null, null)
                     .subscribeOn(rx.schedulers.Schedulers.io())
                     .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                     .subscribe(new Subscriber<PlaceholderResponse>() {
                         @Override
                         public void onNext(PlaceholderResponse response) {
                             // The mark is cleared before the removal, while position still refers
                             // to this row.
                             getView().hideItemDeleting(position);
                             getView().removeShop(position);
                         }

                         @Override
                         public void onError(Throwable e) {
                             getView().showMessage(ApiErrorParser.parseError(e).getError());
                             getView().hideItemDeleting(position);
                         }

                         @Override
                         public void onCompleted() {
                         }
                     });
    }

}
