/*
 * Lists the commands the presenter issues to the favourite-shops screen. The fragment implements
 * them using its adapter and ViewFlipper.
 */
package store.panda.client.presentation.screens.favourite.favouriteshops;

import java.util.List;

import store.panda.client.data.model.Shop;
import store.panda.client.paging.PagingResult;
import store.panda.client.presentation.base.MvpView;

public interface FavouriteShopsView extends MvpView {

    void showMessage(String message);

    void clearShops();

    void applyPagingResult(PagingResult pagingResult);

    void removeShop(int position);

    void showItemDeleting(int position);

    void hideItemDeleting(int position);

    /**
     * Appends a page; a fresh load calls clearShops first.
     */
    void showShops(List<Shop> items);

    void showErrorView();

    void showLoadingView();
}
