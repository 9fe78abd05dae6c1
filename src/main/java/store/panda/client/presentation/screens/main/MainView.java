/*
 * Defines everything MainPresenter can ask the main screen to do: show counters and the cart
 * badge, switch or scroll tabs, open the catalog with filter tags, open search, diagnostics,
 * category and exit screens, and show or hide the app-install dialog. It extends the counters and
 * base view contracts, so an implementation must satisfy those as well.
 */
package store.panda.client.presentation.screens.main;

import android.os.Parcelable;

import java.util.List;

import store.panda.client.data.model.Category;
import store.panda.client.data.model.Counters;
import store.panda.client.data.model.FilterTag;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.counters.CounterView;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.util.MainTab;

public interface MainView extends CounterView, MvpView {

    /**
     * Receives the counters already combined with the support-message count.
     */
    void setCounters(Counters object);

    /**
     * Called only with a non-zero count; a count of zero calls hideCartTotalsNotifications
     * instead.
     */
    void setCartNumberOfProducts(int quantity);

    void hideCartTotalsNotifications();

    void scrollCatalogueToTop();

    void showCatalogFragment(List<FilterTag<? extends Parcelable>> filterItems, EventMarkers markers);

    void showExitDialog();

    void setCurrentTab(MainTab tab);

    void showAppInstallDialog();

    void hideAppInstallDialog();

    void showCartTab();

    void showDiagnosticScreen();

    void showCatalogTab(boolean clickedFromBottomNav);

    void showFavouriteTab();

    void showProfileTab();

    void showUnauthorizedProfileTab();

    void showSearchTabs();

    void showSearchScreen();

    void showCategoriesScreen(Category category);
}
