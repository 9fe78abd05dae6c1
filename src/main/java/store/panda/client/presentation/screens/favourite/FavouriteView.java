/*
 * View contract the favourites presenter drives: state switches, tab visibility, content with tabs
 * mode 0, 1 or 2, and catalog navigation.
 */
package store.panda.client.presentation.screens.favourite;

import store.panda.client.data.model.DataSources;
import store.panda.client.presentation.base.MvpView;

public interface FavouriteView extends MvpView {

    void showTabs();
    void hideTabs();

    void showContent(int type, DataSources dataSources);

    void navigateToCatalog();

    void showEmptyView();
    void showErrorView();
    void showLoadingView();
}
