/*
 * Fragment showing one tab of discussions as a paged list, with pull-to-refresh, an empty view and
 * a retry button. Views are bound in onViewCreated. onActivityCreated then injects the presenter,
 * attaches the fragment to it, builds the adapter and starts a reload. The presenter calls back
 * through DiscussionsView to switch the ViewFlipper between progress (0), list (1) and error (2),
 * and to fill the adapter. The tab comes from the serialized "status" argument that newInstance
 * sets.
 */
package store.panda.client.presentation.screens.discussions.item;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.DiscussionWithProduct;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.discussions.container.DiscussionsPagerAdapter;
import store.panda.client.presentation.screens.discussions.show.ShowDiscussionActivity;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;
import store.panda.client.paging.PagingResult;

public class DiscussionsListFragment extends Fragment implements DiscussionsView {
    /**
     * Item taps go to the presenter, which calls back openDiscussion on this fragment.
     */
    private class ItemClickHandler implements DiscussionViewHolder.ItemClickListener {
        @Override
        public void onItemClick(DiscussionWithProduct item) {
            DiscussionsListFragment.this.presenter.openDiscussion(item);
        }
    }

    /**
     * The generated injector and view binding write these package-visible fields.
     */
    DiscussionsListPresenter presenter;
    Button buttonRetry;
    private DiscussionsAdapter adapter;
    EmptyRecyclerView recyclerViewDiscussions;
    SwipeRefreshLayout swipeRefresh;
    private Unbinder unbinder;
    EmptyView viewEmptyDiscussions;
    ViewFlipper viewFlipperDiscussions;

    public DiscussionsListFragment() {
        super();
    }

    /**
     * Returns null when the fragment has no arguments; the presenter then requests status "all".
     */
    private DiscussionsPagerAdapter.Tab getStatusArgument() {
        return this.getArguments() != null ? ((DiscussionsPagerAdapter.Tab)this.getArguments().getSerializable("status")) : null;
    }

    /**
     * The tab is kept in the arguments bundle, which Android restores when it re-creates the
     * fragment.
     */
    public static DiscussionsListFragment newInstance(DiscussionsPagerAdapter.Tab status) {
        DiscussionsListFragment fragment = new DiscussionsListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void applyPagingResult(PagingResult result) {
        this.adapter.updateFromResult(result);
    }

    @Override
    public void clearList() {
        this.adapter.clear();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseDaggerActivity)this.getActivity()).activityComponent().inject(this);
        this.presenter.attachView(this);
        DiscussionsPagerAdapter.Tab status = this.getStatusArgument();
        this.adapter = new DiscussionsAdapter(new ItemClickHandler());
        // The adapter's paging requests go to the two-argument loadDiscussions, where a request
        // with an offset keeps the rows already shown.
        this.adapter.setPagingListener(request -> this.presenter.loadDiscussions(status, request));
        this.recyclerViewDiscussions.setAdapter(this.adapter);
        this.recyclerViewDiscussions.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.recyclerViewDiscussions.setEmptyView(this.viewEmptyDiscussions);
        UiUtils.setupRecyclerView(this.recyclerViewDiscussions);
        // Sets the tab's empty-state text, then loads. onResume follows right after and loads
        // again, which cancels this request inside the presenter.
        this.presenter.reload(status);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discussions, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before unbinding means the presenter gives up this view before its bound
        // fields become null.
        this.presenter.detachView();
        this.unbinder.unbind();
        this.unbinder = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list is refetched with a fresh PagingRequest
        // each time.
        this.presenter.loadDiscussions(this.getStatusArgument());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must come before the listener setup below, which uses the bound fields. The
        // Unbinder is kept for onDestroyView.
        this.unbinder = ButterKnife.bind(this, view);
        this.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this.getContext(), R.color.colorAccent));
        DiscussionsPagerAdapter.Tab status = this.getStatusArgument();
        this.swipeRefresh.setOnRefreshListener(() -> {
            // The spinner is stopped at once instead of waiting for the load to finish.
            this.swipeRefresh.setRefreshing(false);
            this.presenter.loadDiscussions(status);
        });
        // The presenter is read only when the button is tapped, by which time onActivityCreated
        // has injected it.
        this.buttonRetry.setOnClickListener(retryButton -> this.presenter.loadDiscussions(status));
    }

    @Override
    public void openDiscussion(DiscussionWithProduct item) {
        this.startActivity(ShowDiscussionActivity.createStartIntent(this.getContext(), item.getDiscussion()));
    }

    @Override
    public void showDiscussions(List<DiscussionWithProduct> discussions) {
        // Child 1 holds the list. Switching only when another child is showing avoids redundant
        // flips.
        if(this.viewFlipperDiscussions.getDisplayedChild() != 1) {
            this.viewFlipperDiscussions.setDisplayedChild(1);
        }

        this.adapter.replaceItems(discussions);
    }

    @Override
    public void showEmptyState(DiscussionsPagerAdapter.Tab status) {
        // status must not be null, because a switch on a null enum throws NullPointerException;
        // that happens on reload when the fragment has no "status" argument. Tabs other than these
        // two keep whatever text the empty view already had.
        switch(status) {
            case ACTIVE: {
                this.viewEmptyDiscussions.setEmptyMessage(R.string.discussions_history_empty_active_message);
                this.viewEmptyDiscussions.setEmptyTitle(R.string.discussions_history_empty_active_title);
                break;
            }
            case COMPLETED: {
                this.viewEmptyDiscussions.setEmptyMessage(R.string.discussions_history_empty_completed_message);
                this.viewEmptyDiscussions.setEmptyTitle(R.string.discussions_history_empty_completed_title);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showErrorView() {
        // Child 2 is the error state.
        if(this.viewFlipperDiscussions.getDisplayedChild() != 2) {
            this.viewFlipperDiscussions.setDisplayedChild(2);
        }
    }

    @Override
    public void showProgressView() {
        // Child 0 is the progress state, which the presenter shows for loads without an offset.
        if(this.viewFlipperDiscussions.getDisplayedChild() != 0) {
            this.viewFlipperDiscussions.setDisplayedChild(0);
        }
    }
}
