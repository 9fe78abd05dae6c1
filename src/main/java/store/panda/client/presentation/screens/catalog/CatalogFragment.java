/*
 * Shows a product catalog as a two-column grid with a strip of removable filter tags, a filters
 * bottom sheet and a floating filters button, acting as the passive view for a CatalogPresenter.
 * onCreate reads the mode and initial tags into catalogMode and the shared TagSelection.
 * onActivityCreated then injects dependencies, attaches the presenter, wires the grid, tag list
 * and click handlers, calls presenter.init and, for modes 1 and 2, starts loading. After that the
 * presenter drives the screen through the CatalogView callbacks, which switch the ViewFlipper
 * between progress (0), list (1), error (2), empty state (3) and empty catalog (4). Every request
 * to the presenter carries the sorted tags from tagsStore.
 */
package store.panda.client.presentation.screens.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.form.ReviewDraft;
import store.panda.client.paging.PagingResult;
import store.panda.client.presentation.suggest.SuggestionsView;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.ContentRatingAgreement;
import store.panda.client.data.model.FeedItem;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.Insertion;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.data.model.Shop;
import store.panda.client.data.model.TotalCount;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.categories.adapter.CategoryViewHolder;
import store.panda.client.presentation.screens.filters.FiltersBottomSheetFragment;
import store.panda.client.presentation.screens.main.navigation.CatalogNavigationListener;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.screens.products.adapter.holder.ProductReviewCallback;
import store.panda.client.presentation.screens.products.base.BaseProductsFragment;
import store.panda.client.presentation.screens.shop.ShopActivity;
import store.panda.client.presentation.util.DialogFactory;
import store.panda.client.presentation.util.EmptyDialogHelper;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;
import store.panda.client.presentation.views.GridSpacingDecoration;
import store.panda.client.presentation.views.InsertionsSpacingDecoration;
import store.panda.client.presentation.views.PandaoFloatingButton;

/**
 * Besides being the presenter's view, the fragment receives results from the filters bottom sheet,
 * clicks on category items and deletions from the tag strip.
 */
public class CatalogFragment extends BaseProductsFragment<CatalogPresenter> implements CatalogView,
    FiltersBottomSheetFragment.FiltersListener,
    CategoryViewHolder.OnCategoryClickListener,
    TagActionListener {

    /**
     * Set by CatalogFragment_MembersInjector; it is only attached to recyclerViewTags when
     * catalogMode is not 2.
     */
    TagsAdapter tagsAdapter;

    /**
     * Set by CatalogFragment_MembersInjector and used by showProduct to build the content-rating
     * dialog.
     */
    DialogFactory ratingDialogFactory;

    /**
     * The view fields from here down to floatingButtonFilters are assigned by ButterKnife in
     * onViewCreated and set back to null in onDestroyView, so they are only usable between those
     * two calls.
     */
    View viewRoot;
    ViewFlipper viewFlipper;
    ImageView imageViewJinLogo;
    Toolbar toolbar;
    AppBarLayout appBarLayoutCatalog;
    Button buttonRetry;
    EmptyRecyclerView recyclerViewProducts;
    View viewClearTags;
    ViewGroup viewTagsHolder;
    RecyclerView recyclerViewTags;
    EmptyView viewEmptyCatalog;
    PandaoFloatingButton floatingButtonFilters;

    /**
     * Kept as a field so the scroll listener can ask which item is the first one completely
     * visible.
     */
    GridLayoutManager gridLayoutManager;

    /**
     * Stays null until loadTagsDrawables runs from addProductScrollListener, and until then
     * showTagsBackground and hideTagsBackground do nothing.
     */
    Drawable currentTagsDrawable;
    Drawable tagsDrawableHidden;
    Drawable tagsDrawableShown;

    Unbinder unbinder;

    private CatalogCloseListener closeListener;
    private SuggestionsView searchListener;
    /**
     * Accepted values are 0, 1 and 2; onActivityCreated throws IllegalArgumentException for any
     * other value.
     */
    int catalogMode = 0;

    /**
     * The single source of the current filter tags; paging, retry, the filters button, clearing
     * tags and category selection all read from it.
     */
    TagSelection tagsStore = new TagSelection();

    /**
     * The tags are copied into an ArrayList because the Bundle only stores parcelable ArrayLists;
     * when tags is null the key is left out and tagsStore keeps its default. The markers are
     * always stored, even when null.
     */
    public static CatalogFragment newInstance(int catalogMode,
                                              List<FilterTag<? extends Parcelable>> tags,
                                              EventMarkers markers) {
        CatalogFragment fragment = new CatalogFragment();
        Bundle args = new Bundle();
        args.putSerializable("markers", markers);
        args.putInt("ru.handh.jin.EXTRA.catalogMode", catalogMode);
        if (tags != null) {
            args.putParcelableArrayList("ru.handh.jin.EXTRA.catalogTags", new ArrayList<>(tags));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Each host interface is optional; when the activity does not implement one, the related
        // callback (closing, search suggestions) does nothing.
        if (context instanceof CatalogCloseListener) {
            closeListener = (CatalogCloseListener) context;
        }

        if (context instanceof CatalogNavigationListener) {
            CatalogNavigationListener navigationListener = (CatalogNavigationListener) context;
        }

        if (context instanceof SuggestionsView) {
            searchListener = (SuggestionsView) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Mode 0 is used when the argument is absent.
            catalogMode = getArguments().getInt("ru.handh.jin.EXTRA.catalogMode", 0);

            // Only tags passed to newInstance are present here; a null list leaves tagsStore
            // untouched.
            ArrayList<FilterTag<? extends Parcelable>> tags = getArguments().getParcelableArrayList("ru.handh.jin.EXTRA.catalogTags");

            if (tags != null) {
                tagsStore.setTags(tags);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_catalog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection has to run before tagsAdapter, ratingDialogFactory or the presenter are used
        // below.
        super.onActivityCreated(savedInstanceState);
        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);

        presenter.attachView(this);

        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // The grid has 2 columns, and listController chooses per position whether an item takes
        // one column or both.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return listController.spanSizeFor(position, 2);
            }
        });
        recyclerViewProducts.setLayoutManager(gridLayoutManager);

        recyclerViewProducts.addItemDecoration(new GridSpacingDecoration(
            getResources().getDimensionPixelSize(R.dimen.product_grid_spacing),
            getResources().getDimensionPixelSize(R.dimen.insertion_grid_spacing)));
        recyclerViewProducts.addItemDecoration(new InsertionsSpacingDecoration());

        SimpleItemAnimator animator = new DefaultItemAnimator();
        // Turning off change animations stops DefaultItemAnimator from cross-fading rows when an
        // item only changes in place.
        animator.setSupportsChangeAnimations(false);
        recyclerViewProducts.setItemAnimator(animator);
        recyclerViewProducts.setAdapter(listController);
        recyclerViewProducts.setEmptyView(viewEmptyCatalog);

        listController.setListener(this);
        listController.setProductListener(new ProductItemListener());
        listController.setCategoryListener(this);

        // In mode 2 the tag list gets no layout manager or adapter, so it shows nothing.
        if (catalogMode != 2) {
            recyclerViewTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerViewTags.setItemAnimator(new DefaultItemAnimator());
            recyclerViewTags.setAdapter(tagsAdapter);
            tagsAdapter.setListener(this);
        }

        viewClearTags.setOnClickListener(view -> presenter.clearTags(tagsStore));

        // Each page request reads the tags at that moment, so later pages follow the current
        // filters.
        listController.setPagingListener(page -> {
            presenter.loadNextPage(catalogMode, tagsStore.getSortedTags(), page);
        });

        buttonRetry.setOnClickListener(view -> presenter.loadProducts(catalogMode, tagsStore.getSortedTags()));

        floatingButtonFilters.setContentDescription(getString(R.string.description_filters));
        floatingButtonFilters.setOnClickListener(view -> presenter.openFilters(tagsStore.getSortedTags()));

        EventMarkers markers = null;
        // newInstance always stores the "markers" key, so this reads either the passed markers or
        // null.
        if (getArguments().containsKey("markers")) {
            markers = (EventMarkers) getArguments().getSerializable("markers");
        }

        // move focus to the root view
        viewRoot.requestFocus();

        // init runs before the mode switch so the presenter has the mode, tag store and markers
        // before any load starts.
        presenter.init(catalogMode, tagsStore, markers);

        // Mode 0 only adds back navigation here, while modes 1 and 2 request products right away;
        // any other mode throws.
        switch (catalogMode) {
            case 0:
                UiUtils.setBackNavigation(toolbar);
                toolbar.setNavigationOnClickListener(view -> {
                    getActivity().onBackPressed();
                });
                break;
            case 1:
                // fall through
            case 2:
                presenter.loadProducts(catalogMode, tagsStore.getSortedTags());
                break;
            default:
                throw new IllegalArgumentException();
        }

        // The logo is bound as an optional view, so layouts without it skip positioning.
        if (imageViewJinLogo != null) {
            positionJinLogo();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Brings the floating filters button back if it was shown before.
        floatingButtonFilters.restoreIfShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind sets every bound view field to null; detaching the presenter afterwards stops it
        // from calling into those cleared views.
        unbinder.unbind();
        unbinder = null;

        presenter.detachView();
    }

    @Override
    public void openSearchSuggestions() {
        // Does nothing if the host activity is not a SuggestionsView.
        if (searchListener != null) {
            searchListener.showSuggestions();
        }
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void showClearTags() {
        viewClearTags.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideClearTags() {
        viewClearTags.setVisibility(View.GONE);
    }

    @Override
    public void resetProducts() {
        listController.clear();
    }

    @Override
    public ArrayList<FilterTag<? extends Parcelable>> getTags() {
        return tagsStore.getSortedTags();
    }

    @Override
    public void showTagsBackground() {
        // Runs only after loadTagsDrawables and only when the background is not already in the
        // shown state, so scroll events that repeat do not restart the 300 ms transition. It also
        // requires listController.hasStableIds() to be false.
        if (currentTagsDrawable != null && currentTagsDrawable != tagsDrawableShown) {
            if (!listController.hasStableIds()) {
                TransitionDrawable transitionDrawable = (TransitionDrawable) viewTagsHolder.getBackground();
                transitionDrawable.startTransition(300);
                currentTagsDrawable = tagsDrawableShown;
            }
        }
    }

    @Override
    public void hideTagsBackground() {
        // Reverses the background back to layer 0 over 300 ms, skipping when it is already hidden
        // or the drawables were never loaded.
        if (currentTagsDrawable != null && currentTagsDrawable != tagsDrawableHidden) {
            ((TransitionDrawable) viewTagsHolder.getBackground()).reverseTransition(300);
            currentTagsDrawable = tagsDrawableHidden;
        }
    }

    @Override
    public void hideJinLogo() {
        if (imageViewJinLogo != null) {
            imageViewJinLogo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showJinLogo() {
        if (imageViewJinLogo != null) {
            imageViewJinLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorView() {
        // Switches the flipper only when another child is showing, so repeated calls do not switch
        // again.
        if (viewFlipper.getDisplayedChild() != 2) {
            viewFlipper.setDisplayedChild(2);
        }
    }

    @Override
    public void showProgressView() {
        if (viewFlipper.getDisplayedChild() != 0) {
            viewFlipper.setDisplayedChild(0);
        }
        // The filters button stays hidden while loading and comes back through showProducts.
        floatingButtonFilters.hide();
    }

    @Override
    public void showEmptyBrandSearch() {
        // Sets only the empty view's content; showing it is left to the flipper and the recycler's
        // empty view.
        viewEmptyCatalog.setEmptyImage(R.drawable.ic_empty_search);
        viewEmptyCatalog.setEmptyTitle(R.string.catalog_empty_brand_search_title);
        viewEmptyCatalog.setEmptyMessage(R.string.catalog_empty_brand_search_message);
    }

    @Override
    public void showEmptyProductSearch() {
        viewEmptyCatalog.setEmptyImage(R.drawable.ic_empty_search);
        viewEmptyCatalog.setEmptyTitle(R.string.catalog_empty_product_search_title);
        viewEmptyCatalog.setEmptyMessage(R.string.catalog_empty_product_search_message);
    }

    @Override
    public void showEmptyCatalog() {
        // Expanding the app bar keeps the top of the empty content from sitting under a collapsed
        // bar.
        if (viewFlipper.getDisplayedChild() != 4) {
            viewFlipper.setDisplayedChild(4);
        }

        if (appBarLayoutCatalog != null)
            appBarLayoutCatalog.setExpanded(true);
    }

    @Override
    public void showSearchNotFound() {
        viewEmptyCatalog.setEmptyImage(R.drawable.ic_empty_search);
        viewEmptyCatalog.setEmptyTitle(R.string.catalog_search_not_found_view_title);
        viewEmptyCatalog.setEmptyMessage(R.string.catalog_empty_catalog_message);
    }

    @Override
    public void showEmptyState() {
        if (viewFlipper.getDisplayedChild() != 3) {
            viewFlipper.setDisplayedChild(3);
        }

        if (appBarLayoutCatalog != null)
            appBarLayoutCatalog.setExpanded(true);
    }

    @Override
    public void notifyCatalogClose() {
        if (closeListener != null) {
            closeListener.onCatalogClose();
        }
    }

    /**
     * Loads the drawables first because the listener's show/hide calls need them. The tag
     * background is shown only while item 0 is completely visible, that is, at the very top of the
     * grid.
     */
    @Override
    public void addProductScrollListener() {
        loadTagsDrawables();
        recyclerViewProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    showTagsBackground();
                } else {
                    hideTagsBackground();
                }
            }
        });
    }

    @Override
    public void resetFilters() {
        // Hides the tag strip, empties its adapter and returns the filters button icon to its
        // default state, while tagsStore itself is left as is.
        viewTagsHolder.setVisibility(View.GONE);
        tagsAdapter.clear();
        floatingButtonFilters.setIconState(PandaoFloatingButton.IconState.DEFAULT);
    }

    @Override
    public void hideAppBar() {
        appBarLayoutCatalog.setVisibility(View.GONE);
    }

    /**
     * The check reads the tags from the fragment arguments, not from tagsStore. Markers get the
     * "search" code when no initial tags were passed or in mode 1. For example, mode 0 opened with
     * one brand tag keeps its markers, while mode 1 always gets "search".
     */
    @Override
    public void showUpdatedProduct(ProductSummary product, EventMarkers markers) {
        ArrayList<FilterTag<? extends Parcelable>> tags = getArguments().getParcelableArrayList("ru.handh.jin.EXTRA.catalogTags");
        ReviewDraft.ReviewDraftBuilder builder = new ReviewDraft.ReviewDraftBuilder();
        builder.withProductId(product.getId());
        builder.withSummary(product.getDefaultProductVariantId());
        builder.withPhotoUrl(product.getImage());
        builder.withTitle(product.getCurrency());
        builder.withRecommended(product.isPayWithCOD());
        ReviewDraft draft = builder.build();

        if (tags == null || tags.isEmpty() || catalogMode == 1) {
            markers = EventMarkers.withCode(markers, "search");
        }

        startActivity(ProductActivity.createStartIntent(getActivity(), draft, markers));
    }

    @Override
    public void onFiltersChanged(ArrayList<FilterTag<? extends Parcelable>> tags) {
        tagsStore.setTags(tags);
    }

    @Override
    public void onCategoryClick(Category category) {
        // Passes the tag store so the presenter can work out the new selection for this category.
        presenter.selectCategory(tagsStore, category);
    }

    @Override
    public void onTagDelete(FilterTag<? extends Parcelable> tag) {
        // The presenter decides what follows; it may call back removeTag and showTags.
        presenter.deleteTag(tag);
    }

    @Override
    public void showTags(List<FilterTag<? extends Parcelable>> tags) {
        viewTagsHolder.setVisibility(View.VISIBLE);
        tagsAdapter.updateTags(tags);
        // The icon is ACTIVE for a non-empty list and DEFAULT for a null or empty one.
        boolean shouldChangeButton = tags != null && !tags.isEmpty();
        floatingButtonFilters.setIconState(shouldChangeButton ? PandaoFloatingButton.IconState.ACTIVE : PandaoFloatingButton.IconState.DEFAULT);
    }

    @Override
    public void showProducts(List<Insertion<? extends FeedItem>> products, EventMarkers markers, PagingResult pagingResult) {
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
        }

        listController.setItems(products, markers);

        // The button is restored if there are products outside mode 2, or in mode 0 regardless of
        // count. For example, mode 2 with 10 products does not restore it, mode 1 with 0 products
        // does not, and mode 0 with 0 products does.
        boolean productsExist = products.size() > 0 && (catalogMode != 2);
        boolean catalog = catalogMode == 0;
        if (productsExist || catalog) {
            // bring back the button only for some states
            floatingButtonFilters.restoreSavedAnchor();
        }

        // Runs after setItems so the paging state applies to the list just set.
        listController.updateFromResult(pagingResult);
    }

    @Override
    public void showFilters(ArrayList<FilterTag<? extends Parcelable>> filters) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag("FiltersBottomSheetFragment");
        // Looks up the sheet by tag so that repeated taps do not stack a second bottom sheet while
        // one is already added.
        if (fragment == null || !fragment.isAdded()) {
            FiltersBottomSheetFragment.create(filters)
                .show(getChildFragmentManager(), "FiltersBottomSheetFragment");
        }
    }

    @Override
    public void removeTag(FilterTag<? extends Parcelable> tag) {
        // Only updates the store; the tag strip changes only when the presenter calls showTags.
        tagsStore.removeTag(tag);
    }

    @Override
    public void showBrands(List<Insertion<Category>> categoryBanners, Insertion<TotalCount> totalCount) {
        listController.addBanners(categoryBanners, totalCount);
    }

    @Override
    public void openShop(Shop shop, EventMarkers markers) {
        startActivity(ShopActivity.createStartIntent(getContext(), shop, markers));
    }

    @Override
    public void showFilterOptions(ContentRatingAgreement agreement) {
        listController.setPermissions(agreement);
    }

    @Override
    public void showProduct(final ProductSummary product, final EventMarkers markers) {
        // The event is tracked before the dialog is shown; accepting hands the same product and
        // markers back to the presenter.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.SHOW_RATING_AGREEMENT);
        ratingDialogFactory.createAdultContentDialog(getContext(), product.getContentRating(),
            new DialogFactory.DialogCallback() {
                @Override
                public void onPositive() {
                    presenter.onContentRatingAccepted(product, markers);
                }

                @Override
                public void onNegative() {
                    EmptyDialogHelper.attach(this);
                }
            }).show();
    }

    /**
     * Layer 0 of the TransitionDrawable is the hidden state and layer 1 the shown state. A
     * transition starts from layer 0, which is why the current state begins as hidden.
     */
    private void loadTagsDrawables() {
        tagsDrawableHidden = ((TransitionDrawable) viewTagsHolder.getBackground()).getDrawable(0);
        tagsDrawableShown = ((TransitionDrawable) viewTagsHolder.getBackground()).getDrawable(1);
        currentTagsDrawable = tagsDrawableHidden;
    }

    private void positionJinLogo() {
        // Widths are 0 until layout, so centering waits for a global layout pass. The listener
        // removes itself so it runs once, and the isAdded check skips it once the fragment is
        // gone. For example, a toolbar 1080 px wide and a logo 200 px wide give x = 540 - 100 =
        // 440.
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isAdded()) {
                    toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    imageViewJinLogo.setX((toolbar.getWidth() / 2) - (imageViewJinLogo.getWidth() / 2));
                }
            }
        });
    }

    /**
     * Sends review actions from product items to the presenter, which opens the shop and in turn
     * calls openShop.
     */
    private class ProductItemListener implements ProductReviewCallback {
        @Override
        public void onReviewAction(Shop shop, EventMarkers markers) {
            presenter.openShop(shop, markers);
        }
    }

    /**
     * Implemented by the host activity and called through notifyCatalogClose when the presenter
     * asks the catalog to close.
     */
    public interface CatalogCloseListener {
        void onCatalogClose();
    }
}
