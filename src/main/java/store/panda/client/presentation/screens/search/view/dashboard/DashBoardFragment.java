/*
 * Shows the search dashboard and live search suggestions in one RecyclerView, acting as the
 * DashboardView for DashboardPresenter. onViewCreated injects dependencies, attaches the
 * presenter, binds views, builds the SearchAdapter and starts loading. The presenter then calls
 * back with placeholders, data, errors or navigation. Product taps go through ProductClickListener
 * to the presenter, which opens the product or first asks for the content-rating agreement.
 * skeletonShown tracks whether the search placeholder is already up, so repeated searches do not
 * rebuild it.
 */
package store.panda.client.presentation.screens.search.view.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.d.a.c_2;
import c.d.a.e_2;
import c.d.a.g_2;

import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.ContentRatingAgreement;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.appsflyer.AnalyticsTracker;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.screens.search.adapter.SearchAdapter;
import store.panda.client.presentation.screens.search.adapter.items.SearchItem;
import store.panda.client.presentation.util.DialogFactory;
import store.panda.client.presentation.util.EmptyDialogHelper;
import store.panda.client.form.ReviewDraft;
import store.panda.client.presentation.products.insertion.InsertionListener;
import store.panda.client.presentation.suggest.SuggestionsView;

public class DashBoardFragment extends Fragment implements DashboardView {

    /**
     * Bound views; they are null once onDestroyView has unbound them.
     */
    RecyclerView recyclerView;
    View viewErrorRoot;
    View buttonRetry;

    /**
     * Filled by DashBoardFragment_MembersInjector, so these fields cannot be private.
     */
    DashboardPresenter presenter;
    AnalyticsTracker productActions;
    DialogFactory ratingDialogs;

    /**
     * Receiver for the switch to the product results view; it may stay null if neither host
     * implements SuggestionsView.
     */
    private SuggestionsView productsListener;
    private SearchAdapter adapter;
    /**
     * Set only by showSearchSkeleton and cleared by hideSkeleton; showDashboardSkeleton leaves it
     * unchanged.
     */
    private boolean skeletonShown;
    private g_2 skeleton;
    private Unbinder unbinder;

    private void showContent() {
        viewErrorRoot.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing until a skeleton object has been built; otherwise it calls it and clears
     * skeletonShown so the next search placeholder is built again.
     */
    private void hideSkeleton() {
        if (skeleton != null) {
            skeleton.a();
            skeletonShown = false;
        }
    }

    /**
     * The brand-search flag is stored under the same key that onViewCreated reads back.
     */
    public static DashBoardFragment newInstance(boolean isBrandSearch) {
        DashBoardFragment dashBoardFragment = new DashBoardFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("is brand search", isBrandSearch);
        dashBoardFragment.setArguments(arguments);
        return dashBoardFragment;
    }

    @Override
    public void showSearchSkeleton() {
        showContent();

        // Each typed query triggers this call through the presenter; the guard keeps one
        // placeholder while queries keep coming, until setData or an error path clears it.
        if (!skeletonShown) {
            hideSkeleton();
            c_2.b_2 skeletonBuilder = e_2.a(recyclerView);
            skeletonBuilder.a(adapter);
            skeletonBuilder.d(R.layout.item_skeleton_search);
            skeletonBuilder.c(1);
            skeletonBuilder.a(true);
            skeletonBuilder.b(R.color.white);
            skeletonBuilder.a(0);
            skeleton = skeletonBuilder.a();
            skeletonShown = true;
        }
    }

    @Override
    public void showError(String message) {
        viewErrorRoot.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showDashboardSkeleton() {

        // Unlike the search variant, this always rebuilds the placeholder, replacing any existing
        // one.
        showContent();

        hideSkeleton();
        c_2.b_2 skeletonBuilder = e_2.a(recyclerView);
        skeletonBuilder.a(adapter);
        skeletonBuilder.d(R.layout.item_skeleton_dashboard);
        skeletonBuilder.c(1);
        skeletonBuilder.a(true);
        skeletonBuilder.b(R.color.white);
        skeletonBuilder.a(0);
        skeleton = skeletonBuilder.a();
    }

    @Override
    public void openProduct(ProductSummary product, EventMarkers markers) {
        // The incoming markers are wrapped with the "search-recent" code before being passed to
        // the product screen.
        EventMarkers eventMarkers = EventMarkers.withCode(markers, "search-recent");
        Context context = getContext();
        ReviewDraft.ReviewDraftBuilder builder = new ReviewDraft.ReviewDraftBuilder();
        builder.withSummary(product.getDefaultProductVariantId());
        builder.withPhotoUrl(product.getImage());
        builder.withTitle(product.getCurrency());
        builder.withProductId(product.getId());
        builder.withRecommended(product.isPayWithCOD());
        startActivity(ProductActivity.createStartIntent(context, builder.build(), eventMarkers));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When both the activity and the parent fragment implement SuggestionsView, the parent
        // fragment wins because it is checked second.
        if (context instanceof SuggestionsView) {
            this.productsListener = (SuggestionsView) context;
        }

        if (getParentFragment() instanceof SuggestionsView) {
            this.productsListener = (SuggestionsView) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound and the reference is dropped.
        presenter.detachView();
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);
        presenter.attachView(this);
        unbinder = ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Product taps go to ProductClickListener; suggestion taps go straight to the presenter,
        // which switches to the results view.
        adapter = new SearchAdapter(new ProductClickListener(), (query) -> {
            presenter.onSuggestSelected(query);
        }, productActions);

        recyclerView.setAdapter(adapter);

        // Retry reloads only the dashboard, not the last search query.
        buttonRetry.setOnClickListener(v -> presenter.loadMainContent());

        // Loading starts last, after the adapter exists, because presenter callbacks such as
        // setData and setCustomer use it. A missing argument reads as false.
        presenter.loadData(getArguments().getBoolean("is brand search"));
    }


    @Override
    public void setData(List<SearchItem> items) {
        // Clearing the placeholder first also resets skeletonShown, so the next search shows a
        // fresh one.
        hideSkeleton();
        adapter.setItems(items);
    }

    @Override
    public void showProductsView(String query) {
        // Without a SuggestionsView host the request is dropped.
        if (productsListener != null) {
            productsListener.showProductsView(query);
        }
    }

    @Override
    public void setCustomer(ContentRatingAgreement customer) {
        adapter.setSearchParams(customer);
    }

    @Override
    public void showRatingAgreement(ProductSummary product, EventMarkers markers) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.SHOW_RATING_AGREEMENT, new Parameter[0]);
        // Agreeing records the product's rating through the presenter and then opens the product.
        ratingDialogs.createAdultContentDialog(getContext(), product.getContentRating(), new DialogFactory.DialogCallback() {
            @Override
            public void onPositive() {
                presenter.onRatingAgreed(product, markers);
            }

            @Override
            public void onNegative() {
                EmptyDialogHelper.attach(this);
            }
        }).show();
    }

    private class ProductClickListener implements InsertionListener {
        @Override
        public void onProductTracked(ProductSummary product2, EventMarkers markers) {
            // Every product tap goes through the presenter so it can run the content-rating check
            // before opening anything.
            presenter.onProductClick(product2, markers);
        }

        @Override
        public void onProductClick(ProductSummary product2, String searchQuery, boolean allowed) {}
    }
}
