/*
 * Contract the catalog presenter drives: it switches the screen between data, loading and error
 * states. It also covers calls for the discount bar, debug menu, filter tags, refresh spinner, tag
 * products and order-review dialog. MainCatalogPresenter is the caller shown.
 */
package store.panda.client.presentation.screens.mainpage;

import android.os.Parcelable;

import java.util.List;

import store.panda.client.data.model.Category;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.Banner;
import store.panda.client.data.model.Product;
import store.panda.client.data.model.UserDiscount;
import store.panda.client.presentation.base.MvpView;

public interface MainCatalogView extends MvpView {

    void showDataView();

    void showLoadingView();

    void showErrorView();

    void showDiscountBanner(UserDiscount discount);

    void resetDiscountBar();

    void showDebugScreen();

    void openSearch();

    void showProductsLoading();

    void showCategories(List<Category> categories);

    void hideDiscountBar();

    void setRefreshing(boolean active);

    void showFilterItems(List<FilterTag<? extends Parcelable>> fTags);

    void setDebugMenuVisible(boolean visible);

    /**
     * Receives one banner per call, once for each item the promo loader emits.
     */
    void showTagProducts(Banner product);

    void showOrderDialog(String orderId, Product product);
}
