/*
 * Contract the shop screen implements for ShopPresenter: navigation targets, the progress, error
 * and data states of loading, favourite display including a collapsed-toolbar variant, feedback
 * for the favourite request, share text and legal info.
 */
package store.panda.client.presentation.screens.shop;

import store.panda.client.data.model.Legal;
import store.panda.client.data.model.Shop;
import store.panda.client.presentation.base.MvpView;

public interface ShopView extends MvpView {

    void showReviewsScreen(String shopId, String shopName);
    void onBackClick();
    void showSearchScreen();
    void showShopVerifiedWidget();
    void showProgressView();
    void showErrorView();
    void showDataView(Shop shop);
    void setShopToInterface(Shop shop);
    void setFavorite();
    void setUnfavorite();
    void setUnfavoriteCollapsed();
    void onFavSuccess();
    void onFavError();
    void showTextError(String s);
    void share(String s);

    void showLegalInfo(Legal legal);
}
