/*
 * Callbacks the discussions presenter uses to set the screen title and to switch between the
 * progress, data, empty and error states.
 */
package store.panda.client.presentation.screens.discussions.container;

import store.panda.client.presentation.base.MvpView;

public interface DiscussionsHistoryView extends MvpView {

    void initTitle();

    void showDataView();

    void showEmptyView();

    void showErrorView();

    void showProgressView();
}
