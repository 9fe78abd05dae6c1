/*
 * Callbacks the discussions list presenter uses to drive its screen: switching between the
 * progress, list and error states, filling or clearing the list, setting a tab's empty-state text,
 * passing paging results and opening a discussion.
 */
package store.panda.client.presentation.screens.discussions.item;

import java.util.List;

import store.panda.client.data.model.DiscussionWithProduct;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.screens.discussions.container.DiscussionsPagerAdapter;
import store.panda.client.paging.PagingResult;

public interface DiscussionsView extends MvpView {
    void applyPagingResult(PagingResult result);

    void clearList();

    void openDiscussion(DiscussionWithProduct item);

    void showDiscussions(List<DiscussionWithProduct> discussions);

    void showEmptyState(DiscussionsPagerAdapter.Tab status);

    void showErrorView();

    void showProgressView();
}
