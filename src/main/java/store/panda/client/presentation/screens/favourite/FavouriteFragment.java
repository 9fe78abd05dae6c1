/*
 * Wishlist screen fragment that shows favourite products and shops in a view pager, with tabs only
 * when both exist. FavouritePresenter drives it through the FavouriteView callbacks, switching a
 * ViewFlipper between loading (child 0), content (1), empty (2) and error (3) and toggling the tab
 * strip. The fragment injects and attaches the presenter in onActivityCreated, starts connection
 * observing in onResume, stops it in onStop, and unbinds views and detaches the presenter in
 * onDestroyView. Content arrives with a tabs mode: 0 products only, 1 shops only, 2 both.
 */
package store.panda.client.presentation.screens.favourite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transitionseverywhere.TransitionManager;

import ru.pandao.client.R;

import store.panda.client.data.model.DataSources;
import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.navigation.CatalogNavigator;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.favourite.favouriteshops.FavouriteShopsFragment;
import store.panda.client.presentation.screens.products.screen.ProductsFragment;
import store.panda.client.presentation.views.EmptyView;

public class FavouriteFragment extends Fragment implements FavouriteView {

    private CatalogNavigator listener;
    FavouritePresenter presenter;
    ViewPager viewPager;
    Toolbar toolbar;
    TabLayout tabLayout;
    ViewFlipper viewFlipperFavorite;
    Button buttonRetry;
    EmptyView viewEmptyFavourite;
    Unbinder unbinder;

    /**
     * Tracks a wishlist transition event on each call, adding a source parameter only for a
     * non-null, non-empty source; the fragment itself does not keep the source.
     */
    public static FavouriteFragment newInstanceWithSource(String source) {
        if ((source == null) || source.isEmpty()) Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_WISHLIST);
        else Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_WISHLIST, new Parameter("source", source));
        return new FavouriteFragment();
    }

    public static FavouriteFragment newInstance() {
        return newInstanceWithSource(null);
    }

    @Override
    public void showTabs() {
        // The visibility check skips the animated transition when tabs are already shown;
        // getView() must be non-null here, so this only works while the view exists.
        if (tabLayout.getVisibility() != View.VISIBLE) {
            TransitionManager.beginDelayedTransition((ViewGroup) getView().findViewById(R.id.viewRoot));
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideTabs() {
        if (tabLayout.getVisibility() != View.GONE) {
            TransitionManager.beginDelayedTransition((ViewGroup) getView().findViewById(R.id.viewRoot));
            tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToCatalog() {
        if (listener != null) listener.navigateToCatalog();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws unless the host is a BaseDaggerActivity. Injection must come before
        // attachView, and attachView before loadFavourites, which calls getView() right away.
        BaseDaggerActivity activity = (BaseDaggerActivity) getActivity();
        activity.activityComponent().inject(this);
        presenter.attachView(this);
        buttonRetry.setOnClickListener(view -> presenter.loadFavourites());
        presenter.loadFavourites();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CatalogNavigator) listener = (CatalogNavigator) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_favourite, container, false);
        // Views must be bound before the toolbar and tabs are touched; tabs start hidden until the
        // presenter finds both products and shops.
        unbinder = ButterKnife.bind(this, v);
        toolbar.setTitle(R.string.tabbar_item_favorite_title);
        tabLayout.setVisibility(View.GONE);

        String text1 = getString(R.string.favourite_empty_message_1) + " ";
        String text2 = getString(R.string.favourite_empty_message_2);
        // The extra space after text1 is replaced by the heart icon
        SpannableString message = new SpannableString(text1 + " " + text2);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_favorite_mini);
        // An ImageSpan draws nothing with a drawable's default empty bounds, so the intrinsic size
        // is set.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        // The span covers one character at index text1.length(), the second space: if the first
        // message is "Tap", text1 is "Tap " (length 4) and the icon replaces index 4.
        message.setSpan(imageSpan, text1.length(), text1.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewEmptyFavourite.setEmptyMessage(message);
        viewEmptyFavourite.setAddButton(R.string.empty_view_button_to_catalog_title, v2 -> presenter.onCatalogClicked());
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is cleared after unbinding because the binding throws if unbound twice.
        unbinder.unbind();
        unbinder = null;
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observing runs from resume to stop, so a regained connection reloads favourites while
        // the screen is shown.
        presenter.observeConnection();
    }

    @Override
    public void onStop() {
        presenter.stopObservingConnection();
        super.onStop();
    }

    @Override
    public void showEmptyView() {
        // Child 2 is the empty view; the check avoids reselecting the child already on screen.
        if (viewFlipperFavorite.getDisplayedChild() != 2) {
            viewFlipperFavorite.setDisplayedChild(2);
        }
    }

    @Override
    public void showErrorView() {
        if (viewFlipperFavorite.getDisplayedChild() != 3) {
            viewFlipperFavorite.setDisplayedChild(3);
        }
    }

    @Override
    public void showLoadingView() {
        if (viewFlipperFavorite.getDisplayedChild() != 0) {
            viewFlipperFavorite.setDisplayedChild(0);
        }
    }

    @Override
    public void showContent(int type, DataSources dataSources) {
        // Child 1 holds the pager.
        if (viewFlipperFavorite.getDisplayedChild() != 1) {
            viewFlipperFavorite.setDisplayedChild(1);
        }

        // A new adapter is built on each call, and setupWithViewPager then rebuilds the tabs from
        // getPageTitle.
        viewPager.setAdapter(new FavouritePagerAdapter(getChildFragmentManager(), type, dataSources));
        tabLayout.setupWithViewPager(viewPager);
    }

    public interface FavouriteEmptyListener {
        void onFavouriteProductsEmpty();
        void onFavouriteShopsEmpty();
    }

    /**
     * Adapter whose pages depend on the presenter's tabs mode: modes 0 and 1 give one page, any
     * other value two.
     */
    private class FavouritePagerAdapter extends FragmentStatePagerAdapter {

        private int tabsMode;
        private DataSources data;

        /**
         * Construct by fragment manager.
         *
         * @param fm instance of {@link FragmentManager}
         */
        public FavouritePagerAdapter(FragmentManager fm, int tabsMode, DataSources dataSources) {
            super(fm);
            this.tabsMode = tabsMode;
            this.data = dataSources;
        }

        @Override
        public int getCount() {
            switch(tabsMode) {
                case 0:
                case 1:
                    return 1;
                default:
                    return 2;
            }
        }

        @Override
        public Fragment getItem(int position) {

            int totalShops = data.getShopsData().getTotal();
            int countShops = data.getShopsData().getShops().size();
            int totalProducts = data.getProductsData().getTotal();
            int countProducts = data.getProductsData().getList().size();
            // In modes 0 and 1 the single page is products or shops whatever the position;
            // otherwise position 0 is products, 1 shops, and any other position returns null.
            switch(tabsMode) {
                case 0:
                    return ProductsFragment.newWishlistInstance();
                case 1:
                    return FavouriteShopsFragment.newInstance();
                default:
                    if (position == 0) return ProductsFragment.newWishlistInstance();
                    else if (position == 1) return FavouriteShopsFragment.newInstance();
                    else return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles exist only in mode 2, where tabs are visible; every other mode or position
            // gets an empty title.
            if (tabsMode == 2)
                if (position == 0) return getString(R.string.favorite_tab_products);
                else if (position == 1) return getString(R.string.favorite_tab_shops);
                else return "";
            else return "";
        }
    }
}
