/*
 * Shows the main catalog: a toolbar with a centred logo, a ViewFlipper switching between the data
 * and error pages, category tabs over a ViewPager, and a floating filters button.
 * MainCatalogPresenter drives the screen through the MainCatalogView callbacks, and navigation
 * requests go to the host activity, which must implement CatalogNavigationListener. Lifecycle
 * order matters: onAttach captures the listener, onCreateView binds views and wires clicks,
 * onActivityCreated injects, attaches the presenter and passes the initial category, onResume and
 * onPause start and cancel the tag-product load, and onDestroyView detaches the presenter and
 * unbinds.
 */
package store.panda.client.presentation.screens.mainpage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transitionseverywhere.TransitionManager;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.di.viewmodel.MapViewModelFactory;
import store.panda.client.data.model.Product;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.UserDiscount;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.Banner;
import store.panda.client.analytics.Analytics;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.debug.DebugActivity;
import store.panda.client.presentation.screens.feature.FeatureDialogFragment;
import store.panda.client.presentation.screens.filters.FiltersBottomSheetFragment;
import store.panda.client.presentation.screens.main.navigation.CatalogNavigationListener;
import store.panda.client.presentation.screens.mainpage.reviewinmain.ReviewInMainBottomSheetFragment;
import store.panda.client.presentation.screens.promobanner.PromoBannerDialogFragment;
import store.panda.client.presentation.util.ApiUrls;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.PandaoFloatingButton;
import store.panda.client.presentation.views.Scrollable;

public class MainCatalogFragment extends Fragment implements MainCatalogView, FiltersBottomSheetFragment.FiltersListener {

    MainCatalogPresenter presenter;

    MapViewModelFactory catalogTracker;

    ViewGroup viewRoot;

    Toolbar toolbar;

    ViewFlipper viewFlipper;

    ViewPager viewPagerMainCategories;
    ImageView imageViewJinLogo;
    Button buttonRetry;
    TabLayout tabLayoutMainCategories;
    AppBarLayout appBarLayoutMainCatalog;
    PandaoFloatingButton floatingButtonFilters;

    private Snackbar snackbar;

    /**
     * Read once from the fragment arguments and reused on each onResume to load tag products. It
     * stays null when no category was passed.
     */
    private Category initialCategory;

    Unbinder unbinder;

    private android.support.v7.app.AlertDialog dialog;

    /**
     * Stays null until showLoadingView builds it; hideSkeleton skips the call while it is null.
     */
    private c.d.a.g_2 skeletonLoader;

    /**
     * Stays null until showCategories runs; openSearch checks it before use.
     */
    private CategoriesPagerAdapter categoriesAdapter;

    private CatalogNavigationListener catalogNavigationListener;

    /**
     * Dismisses only a snackbar that exists and is currently on screen.
     */
    @Override
    public void hideDiscountBar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public void showTagProducts(Banner banner) {
        PromoBannerDialogFragment promoBannerDialogFragment = PromoBannerDialogFragment.newInstance(banner);
        promoBannerDialogFragment.show(getChildFragmentManager(), promoBannerDialogFragment.getTag());
    }

    /**
     * Reassigns the current categories adapter to the pager.
     */
    @Override
    public void resetDiscountBar() {
        viewPagerMainCategories.setAdapter(categoriesAdapter);
    }

    /**
     * Records the transition-to-main analytics event on every call, even before the fragment is
     * shown.
     */
    public static MainCatalogFragment newInstance() {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_MAIN);
        return new MainCatalogFragment();
    }

    /**
     * true restores the filters button to its saved anchor; false hides it.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (isRefreshing) {
            floatingButtonFilters.restoreSavedAnchor();
        } else {
            floatingButtonFilters.hide();
        }
    }

    /**
     * Waits for a layout pass so that the toolbar and logo have real widths. The listener removes
     * itself after the first pass, and it does nothing if the fragment is no longer added.
     */
    private void centerLogoOnToolbar() {
        toolbar.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (!isAdded()) {
                            return;
                        }

                        toolbar.setBackgroundColor(Color.WHITE);
                        toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Integer division centres the logo. For example, a 1080 px toolbar and a
                        // 200 px logo give x = 540 - 100 = 440.
                        imageViewJinLogo.setX(toolbar.getWidth() / 2
                                - imageViewJinLogo.getWidth() / 2);
                    }
                });
    }

    /**
     * Relies on the debug menu item inflated in onCreateView. The icon is mutated before tinting
     * so that the green or red filter does not change other users of the same drawable.
     */
    @Override
    public void setDebugMenuVisible(boolean isVisible) {
        MenuItem item = toolbar.getMenu().findItem(R.id.action_debug);
        int color = isVisible ? R.color.green : R.color.red;
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon.mutate();
            icon.setColorFilter(ContextCompat.getColor(getContext(), color), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Forwards the filter tags to the host activity, which opens the catalog.
     */
    @Override
    public void showFilterItems(List<FilterTag<? extends Parcelable>> filterItems) {
        catalogNavigationListener.onOpenCatalogActionListener(filterItems);
    }

    /**
     * Clears the field after dismissing so that a repeated call does nothing.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void hideSkeleton() {
        if (skeletonLoader != null) {
            skeletonLoader.a();
        }
    }

    @Override
    public void showProductsLoading() {
        FeatureDialogFragment dialogFragment = FeatureDialogFragment.newInstance();
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
    }

    /**
     * Injection must come before attachView, because the presenter field is filled by inject.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);

        presenter.attachView(this);

        // The category key is removed after reading, so a later onActivityCreated on the same
        // arguments will not read it again.
        if (getArguments() != null && getArguments().containsKey("ru.handh.jin.EXTRA.category")) {
            initialCategory = getArguments().getParcelable("ru.handh.jin.EXTRA.category");
            getArguments().remove("ru.handh.jin.EXTRA.category");
        }

        presenter.onCategorySelected(initialCategory);

        centerLogoOnToolbar();
    }

    /**
     * A host that does not implement CatalogNavigationListener fails here with a
     * ClassCastException carrying a clearer message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            catalogNavigationListener = (CatalogNavigationListener) context;
        } catch (final ClassCastException e) {
            throw new ClassCastException("Activity must implement OnCatalogNavigationActivityListener");
        }
    }

    /**
     * Binds views before wiring listeners. The debug menu and its click handler are added only
     * when ApiUrls.isLive returns false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, v);

        floatingButtonFilters.setContentDescription(getString(R.string.description_filters));
        floatingButtonFilters.setOnClickListener(b -> presenter.openSearch());
        buttonRetry.setOnClickListener(b -> presenter.loadCategories());

        if (!ApiUrls.isLive()) {
            toolbar.inflateMenu(R.menu.catalog_debug);
            toolbar.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.action_debug) {
                    presenter.openDebugScreen();
                    return true;
                }
                return false;
            });
        }

        return v;
    }

    /**
     * Order: detach the presenter, dismiss any dialog, then clear the bound view fields through
     * the unbinder.
     */
    @Override
    public void onDestroyView() {
        presenter.detachView();
        dismissDialog();
        unbinder.unbind();
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.cancelTagLoad();
    }

    /**
     * Reloads tag products for the initial category on every resume. onPause cancels that load.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadTagProducts(initialCategory);
        floatingButtonFilters.restoreIfShown();
    }

    /**
     * Asks every child fragment that implements Scrollable to scroll to the top, then expands the
     * app bar with animation.
     */
    public void scrollToTop() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof Scrollable) {
                ((Scrollable) fragment).scrollToTop();
            }
        }
        appBarLayoutMainCatalog.setExpanded(true, true);
    }

    /**
     * Builds a new adapter for each list. The list must be non-empty, because its first element is
     * reported at the end.
     */
    @Override
    public void showCategories(List<Category> categories) {
        categoriesAdapter =
                new CategoriesPagerAdapter(getChildFragmentManager(), categories, null, "main");
        TransitionManager.beginDelayedTransition(viewRoot);
        viewPagerMainCategories.setAdapter(categoriesAdapter);
        tabLayoutMainCategories.setVisibility(View.VISIBLE);
        tabLayoutMainCategories.setupWithViewPager(viewPagerMainCategories);
        // The listener is added after setupWithViewPager, so the tab selected during setup is not
        // reported here. A tab position maps directly to the same index in categories.
        tabLayoutMainCategories.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Category category = categories.get(tab.getPosition());
                presenter.onCategoryChanged(category);
            }
        });

        // Reports the first category explicitly, because the listener did not see the initial
        // selection.
        presenter.onCategoryChanged(categories.get(0));
    }

    /**
     * Flipper child 0 is the data page and child 1 is the error page. Each method switches only
     * when a different child is showing.
     */
    @Override
    public void showDataView() {
        hideSkeleton();
        if (viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.setDisplayedChild(0);
        }
    }

    @Override
    public void showDebugScreen() {
        startActivity(DebugActivity.createStartIntent(getContext()));
    }

    @Override
    public void showErrorView() {
        hideSkeleton();
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
        }
    }

    /**
     * Configures the builder with the skeleton layout and the white color resource, and keeps the
     * result so that hideSkeleton can call it later.
     */
    @Override
    public void showLoadingView() {
        c.d.a.i_2.b_2 builder = c.d.a.e_2.a(viewFlipper);
        builder.c(R.layout.view_skeleton_main);
        builder.b(R.color.white);
        builder.a(0);

        skeletonLoader = builder.a();
    }

    /**
     * Does nothing until categories are loaded. It builds a single tag for the category on the
     * current page and opens the filters sheet only if no sheet with that tag is already added.
     */
    @Override
    public void openSearch() {
        ArrayList<FilterTag<? extends Parcelable>> list = new ArrayList<>();
        if (categoriesAdapter != null && categoriesAdapter.getCount() > 0) {
            list.add(FilterTag.createCategoryTag(categoriesAdapter.getCategory(viewPagerMainCategories.getCurrentItem())));
            final Fragment prev = getChildFragmentManager().findFragmentByTag("FiltersBottomSheetFragment");

            if (prev == null || !prev.isAdded()) {
                FiltersBottomSheetFragment.create(list)
                        .show(getChildFragmentManager(), "FiltersBottomSheetFragment");
            }
        }
    }

    /**
     * Sends the bottom-sheet selection to the presenter, which calls back showFilterItems.
     */
    @Override
    public void onFiltersChanged(ArrayList<FilterTag<? extends Parcelable>> filterTags) {
        presenter.showFilterItems(filterTags);
    }

    @Override
    public void showOrderDialog(String orderId, Product product) {
        ReviewInMainBottomSheetFragment.newInstance(orderId, product).show(getChildFragmentManager(), "ReviewInMainBottomSheetFragment");
    }

    /**
     * The snackbar stays until dismissed. Its apply action passes the discount to the presenter.
     * The dismiss callback checks floatingButtonFilters for null because unbind may already have
     * cleared it.
     */
    @Override
    public void showDiscountBanner(UserDiscount userDiscount) {
        snackbar = UiUtils.createSnackbar(viewFlipper, userDiscount.getTitle(), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.common_action_apply).toUpperCase(), view -> presenter.onDiscountBarClosed(userDiscount));
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                if (floatingButtonFilters != null) {
                    floatingButtonFilters.clearSnackbar();
                }
            }
        });

        snackbar.show();
    }
}
