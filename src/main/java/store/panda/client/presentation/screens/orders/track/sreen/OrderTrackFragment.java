/*
 * Shows an order's tracking history as a list and acts as the passive view of OrderTrackPresenter.
 * onViewCreated binds views and sets up the toolbar, list and pull-to-refresh. onActivityCreated
 * injects, attaches the presenter and hands it the arguments; onDestroyView detaches and unbinds.
 * Row taps return through OrderTrackFragmentListener to the presenter, which calls back into this
 * class.
 */
package store.panda.client.presentation.screens.orders.track.sreen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ru.pandao.client.R;

import store.panda.client.data.model.OrderStatus;
import store.panda.client.data.model.PostOffice;
import store.panda.client.data.remote.misc.TrackingData;
import store.panda.client.orders.track.adapter.TrackInfoAdapter;
import store.panda.client.orders.track.adapter.TrackItemDecoration;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.orders.postoffice.PostOfficeBottomSheetFragment;
import store.panda.client.presentation.util.ClipboardHelper;
import store.panda.client.presentation.util.OrderStatusBinder;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.EmptyRecyclerView;

public class OrderTrackFragment extends Fragment implements OrderTrackView {

    View viewRoot;
    // displayed children: 0 - progress, 1 - track details, 2 - error
    ViewFlipper viewFlipperDetails;
    EmptyRecyclerView recyclerViewDetails;
    LinearLayout viewEmptyDetails;
    SwipeRefreshLayout swipeRefresh;
    Toolbar toolbar;

    /**
     * Injected in onActivityCreated, so it is still null while onViewCreated runs; there only the
     * refresh lambda uses it, and that runs later.
     */
    OrderTrackPresenter presenter;

    ClipboardHelper helper;

    /**
     * Read from the arguments in onActivityCreated and reused by refresh, retry and the post
     * office sheet.
     */
    private String orderId;
    private Unbinder unbinder;
    private TrackInfoAdapter adapter;

    /**
     * The argument keys match the activity's extra names. trackInfo may be null and is stored as
     * null.
     */
    public static Fragment newInstance(String orderId, TrackingData trackInfo) {
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        args.putParcelable("track_info", trackInfo);
        Fragment fragment = new OrderTrackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_track, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any bound field is used. The returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Needed so onOptionsItemSelected receives the toolbar's home item.
        setHasOptionsMenu(true);

        toolbar.setTitle("");
        UiUtils.setBackNavigation(toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

        adapter = new TrackInfoAdapter(new OrderTrackFragmentListener());
        recyclerViewDetails.setEmptyView(viewEmptyDetails);
        recyclerViewDetails.setAdapter(adapter);
        recyclerViewDetails.addItemDecoration(new TrackItemDecoration());
        recyclerViewDetails.setLayoutManager(new LinearLayoutManager(getContext()));

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // The swipe spinner is hidden at once because loadTrack switches the flipper to its own
        // progress child instead.
        swipeRefresh.setOnRefreshListener(() -> {
            swipeRefresh.setRefreshing(false);
            presenter.loadTrack(orderId);
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((BaseDaggerActivity)getActivity()).activityComponent().inject(this);
        presenter.attachView(this);

        orderId = getArguments().getString("order_id");
        TrackingData trackInfo = getArguments().getParcelable("track_info");
        // With non-null trackInfo the presenter shows it directly; with null it loads the track by
        // orderId.
        presenter.showTrack(trackInfo, orderId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before unbinding keeps presenter callbacks from reaching view fields after
        // they have been nulled.
        presenter.detachView();
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the whole host activity.
        if (item.getItemId() == android.R.id.home)
            getActivity().finish();
        return super.onOptionsItemSelected(item);
    }

    void onRetryButtonClicked() {
        presenter.loadTrack(orderId);
    }

    @Override
    public void showErrorView() {
        // Child indexes follow the comment on viewFlipperDetails, where 2 is the error layout. The
        // check skips the call when that child is already shown.
        if (viewFlipperDetails.getDisplayedChild() != 2)
            viewFlipperDetails.setDisplayedChild(2);
    }

    @Override
    public void showProgressView() {
        if (viewFlipperDetails.getDisplayedChild() != 0)
            viewFlipperDetails.setDisplayedChild(0);
    }

    @Override
    public void showOrderHeader(String orderId, OrderStatus orderStatus) {
        // The format string gets the order id as its only argument. The subtitle shows the status
        // text in its status color, or is cleared when no status is known.
        toolbar.setTitle(getString(R.string.webim_draft_order_format, orderId));
        if (orderStatus != null) {
            toolbar.setSubtitle(orderStatus.getStatus());
            toolbar.setSubtitleTextColor(OrderStatusBinder.resolveBackgroundColor(getContext(), orderStatus));
        } else {
            toolbar.setSubtitle(null);
        }
    }

    @Override
    public void showTrackDetails(TrackingData trackInfo, String orderId) {
        if (viewFlipperDetails.getDisplayedChild() != 1)
            viewFlipperDetails.setDisplayedChild(1);
        // Switching to child 1 first makes the data visible even when arriving from the progress
        // or error state.
        adapter.setTrackData(trackInfo, orderId);
    }

    @Override
    public void showPostOffice(PostOffice postOffice) {
        PostOfficeBottomSheetFragment.newInstance(orderId, postOffice)
                .show(getChildFragmentManager(), "PostOfficeBottomSheetFragment");
    }

    @Override
    public void copyText(String text) {
        // Copies the text, then confirms with a snackbar anchored on viewRoot.
        helper.copyToClipboard(getContext(), text);
        UiUtils.showSnackbar(viewRoot, getString(R.string.common_copied));
    }

    /**
     * Forwards adapter row events to the presenter, which then calls back into showPostOffice or
     * copyText.
     */
    private class OrderTrackFragmentListener implements TrackInfoAdapter.TrackListener {

        @Override
        public void onTrackClick(PostOffice postOffice) {
            presenter.showPostOffice(postOffice);
        }

        @Override
        public void onCopyText(String text, String trackingNumber) {
            presenter.copyText(text, trackingNumber);
        }
    }
}
