/*
 * View contract that the presenter uses to switch the search screen between the dashboard and
 * product results.
 */
package store.panda.client.presentation.screens.search.view.search;

import store.panda.client.presentation.base.MvpView;

public interface SearchScreen extends MvpView {
    void showDashboard();
    void showProductsView(String query);
}
