package store.panda.client.presentation.screens.favourite.favouriteshops;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import ru.pandao.client.R;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.data.model.Shop;
import store.panda.client.ui.common.paging.PagingResult;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.favourite.FavouriteFragment;
import store.panda.client.presentation.screens.shop.ShopActivity;
import store.panda.client.presentation.util.UiUtils;

/**
 * Favourite-shops screen. It is the presenter's view and also the row listener that the adapter
 * hands to each holder.
 */
public class FavouriteShopsFragment extends Fragment implements FavouriteShopsView, FavouriteShopViewHolder.ShopActionListener {

    RecyclerView recyclerView;

    ViewFlipper viewFlipperFavoriteShops;

    FavouriteShopsPresenter presenter;

    FavouriteShopsAdapter adapter;

    FavouriteFragment.FavouriteEmptyListener emptyListener;

    Unbinder unbinder;

    public static FavouriteShopsFragment newInstance() {
        FavouriteShopsFragment fragment = new FavouriteShopsFragment();
        // An empty arguments bundle, so getArguments() is non-null from creation on.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void showMessage(String message) {
        UiUtils.showSnackbar(getView(), message);
    }

    @Override
    public void clearShops() {
        adapter.clearShops();
    }

    @Override
    public void onShopClick(Shop shop) {
        Intent shopIntent = ShopActivity.createStartIntent(getContext(), shop,
                EventMarkers.withCode(new EventMarkers(), "wishlist")
        );
        startActivity(shopIntent);
    }

    @Override
    public void applyPagingResult(PagingResult paging) {
        adapter.applyPagingResult(paging);
    }

    @Override
    public void removeShop(int position) {
        adapter.removeShop(position);
        // When a removal leaves no rows, the host is told the favourite shops are empty.
        if (adapter.getItemCount() == 0) {
            emptyListener.onFavouriteShopsEmpty();
        }
    }

    @Override
    public void showItemDeleting(int position) {
        adapter.showItemDeleting(position);
    }

    @Override
    public void hideItemDeleting(int position) {
        adapter.hideItemDeleting(position);
    }

    @Override
    public void showShops(List<Shop> shops) {
        // Flipper children by index: 0 loading, 1 shop list, 2 error. The check skips re-selecting
        // the child already shown.
        if (viewFlipperFavoriteShops.getDisplayedChild() != 1) {
            viewFlipperFavoriteShops.setDisplayedChild(1);
        }

        adapter.addShops(shops);
        // An empty first page also reports the empty state to the host.
        if (adapter.getItemCount() == 0) {
            emptyListener.onFavouriteShopsEmpty();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);

        // The view is attached before reload, because every presenter callback goes through
        // getView().
        presenter.attachView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter asks the presenter for further pages through loadShops.
        adapter.setLoadMoreListener(presenter::loadShops);
        recyclerView.setAdapter(adapter);
        // Holders take the listener in their constructor. This must run before the first page
        // arrives, or rows are built with no click handlers.
        adapter.setShopActionListener(this);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.line_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Loads the first page: clears the list and shows the loading view.
        presenter.reload();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FavouriteEmptyListener. Otherwise attaching fails with
        // a ClassCastException that names the context.
        try {
            emptyListener = (FavouriteFragment.FavouriteEmptyListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFavouriteEmptyListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite_shops, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null. The presenter is detached next so it no
        // longer addresses this view.
        unbinder.unbind();
        unbinder = null;
        presenter.detachView();
    }

    @Override
    public void showErrorView() {
        if (viewFlipperFavoriteShops.getDisplayedChild() != 2) {
            viewFlipperFavoriteShops.setDisplayedChild(2);
        }
    }

    @Override
    public void showLoadingView() {
        if (viewFlipperFavoriteShops.getDisplayedChild() != 0) {
            viewFlipperFavoriteShops.setDisplayedChild(0);
        }
    }

    @Override
    public void onFavouriteClick(Shop shop, int itemType, boolean addToFavourite) {
        presenter.setFavourite(shop, itemType, addToFavourite);
    }
}
