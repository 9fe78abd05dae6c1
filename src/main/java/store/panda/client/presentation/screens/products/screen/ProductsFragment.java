/*
 * Shows a two-column, paged grid of feed items for one of several list modes, each picked by a
 * factory method. It has a loading skeleton, an error state with retry and pull-to-refresh.
 * onCreate reads mode, category, shop and insertion data from the arguments, and onCreateView
 * binds the views. onActivityCreated then injects, attaches to the presenter, configures
 * listController and asks the presenter to open the mode. The presenter answers through the view
 * methods, which update listController, switch the ViewFlipper child or start other screens, while
 * clicks turn into presenter calls. Failures flow through errorSubject into a delayed Snackbar
 * that is active only while the fragment's menu is visible.
 */
package store.panda.client.presentation.screens.products.screen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.subjects.BehaviorSubject;

import ru.pandao.client.R;

import rx.Subscription;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.paging.PagingResult;
import store.panda.client.form.ReviewDraft;
import store.panda.client.presentation.products.insertion.OrderTrackView;
import store.panda.client.presentation.products.insertion.OnRecyclerScrollListener;
import store.panda.client.presentation.products.insertion.SkeletonAdapter;
import store.panda.client.data.model.BannerInfo;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.ContentRatingAgreement;
import store.panda.client.data.model.Description;
import store.panda.client.data.model.FeedItem;
import store.panda.client.data.model.Insertion;
import store.panda.client.data.model.InsertionMetaData;
import store.panda.client.data.model.Landing;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.data.model.Review;
import store.panda.client.data.model.Shop;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.favourite.FavouriteFragment;
import store.panda.client.presentation.screens.insertionproducts.InsertionProductsActivity;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.main.navigation.CatalogNavigationListener;
import store.panda.client.presentation.screens.mainpage.MainCatalogFragment;
import store.panda.client.presentation.screens.pictureviewer.photo.FullscreenImageViewActivity;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.screens.products.base.BaseProductsFragment;
import store.panda.client.presentation.screens.products.description.DescriptionBottomSheetFragment;
import store.panda.client.presentation.screens.products.landing.LandingBottomSheetFragment;
import store.panda.client.presentation.screens.shop.ShopActivity;
import store.panda.client.presentation.util.DialogFactory;
import store.panda.client.presentation.util.EmptyDialogHelper;
import store.panda.client.presentation.util.IntentWrapper;
import store.panda.client.presentation.util.MainTab;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;
import store.panda.client.presentation.views.GridSpacingDecoration;
import store.panda.client.presentation.views.Scrollable;
import store.panda.client.presentation.views.pulltorefresh.PullToRefreshView;
import store.panda.client.presentation.views.reportReview.ReviewActionsBottomSheetFragment;
import store.panda.client.presentation.views.touch.FlingStopTouchListener;

public class ProductsFragment extends BaseProductsFragment<ProductsPresenter> implements ProductsView, Scrollable, OrderTrackView, ReviewActionsBottomSheetFragment.ReviewActionsListener, OnRecyclerScrollListener {

    /**
     * View fields are package-visible so ProductsFragment_ViewBinding can assign them. They are
     * null between onDestroyView's unbind and the next onCreateView.
     */
    View rootView;

    ViewFlipper viewFlipper;

    EmptyRecyclerView recyclerView;

    Button buttonRetry;

    EmptyView viewEmptyView;

    PullToRefreshView pullToRefreshView;

    RecyclerView loadingStubView;
    
    /**
     * Latest network-error Snackbar, kept so hideNetworkErrorSnackbar and its own retry action can
     * dismiss it.
     */
    private Snackbar snackbar;

    /**
     * Set by showNetworkErrorSnackbar. hideNetworkErrorSnackbar and onDestroyView unsubscribe it.
     */
    private Subscription subscription;

    /**
     * Set only if the host context implements FavouriteEmptyListener. Otherwise it stays null, and
     * hideProgress checks for that.
     */
    FavouriteFragment.FavouriteEmptyListener favouriteListener;

    /**
     * Builds the content-rating and sign-in dialogs shown below.
     */
    DialogFactory dialogHelper;

    private GridLayoutManager layoutManager;

    /**
     * Pool handed over through onViewRecycled. It outlives the view, so a recreated RecyclerView
     * can take it over in onCreateView.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * BehaviorSubject replays its latest value to each new subscriber. A Snackbar subscription
     * made after a failure still receives it. false means the load failed; true means items
     * arrived.
     */
    private BehaviorSubject<Boolean> errorSubject = BehaviorSubject.create();

    Category category;
    private InsertionMetaData insertionData;
    Shop shop;
    /**
     * None of the factory methods put this key, so it stays true unless a caller adds it to the
     * arguments itself.
     */
    private boolean shouldCenterEmptyView = true;

    // 0 - category, 1 - merchant, 2 - wishlist, 5 - insertion
    int mode = 0;

    Unbinder unbinder;

    /**
     * Only mode and insertionData are stored, so category, shop and source read back as null in
     * onCreate.
     */
    public static ProductsFragment newInsertionInstance(InsertionMetaData insertionData) {
        ProductsFragment productsFragment = new ProductsFragment();
        Bundle args = new Bundle();
        args.putInt("ru.handh.jin.EXTRA.mode", 5);
        args.putParcelable("insertionData", insertionData);
        productsFragment.setArguments(args);
        return productsFragment;
    }

    /**
     * source is read by showUpdatedProduct as the fallback event code.
     */
    public static ProductsFragment newMerchantInstance(Category category, Shop shop, String source) {
        ProductsFragment productsFragment = new ProductsFragment();
        Bundle args = new Bundle();
        args.putParcelable("ru.handh.jin.EXTRA.category", category);
        args.putInt("ru.handh.jin.EXTRA.mode", 1);
        args.putParcelable("ru.handh.jin.EXTRA.shop", shop);
        args.putString("source", source);
        productsFragment.setArguments(args);
        return productsFragment;
    }

    /**
     * In mode 0, applyEventSource also copies source into the event code of the shown items.
     */
    public static ProductsFragment newCategoryInstance(Category category, String source) {
        ProductsFragment productsFragment = new ProductsFragment();
        Bundle args = new Bundle();
        args.putParcelable("ru.handh.jin.EXTRA.category", category);
        args.putInt("ru.handh.jin.EXTRA.mode", 0);
        args.putString("source", source);
        productsFragment.setArguments(args);
        return productsFragment;
    }

    /**
     * No category, shop or source. Mode 2 is shown compact and removes products instead of hiding
     * them.
     */
    public static ProductsFragment newWishlistInstance() {
        ProductsFragment productsFragment = new ProductsFragment();
        Bundle args = new Bundle();
        args.putInt("ru.handh.jin.EXTRA.mode", 2);
        productsFragment.setArguments(args);
        return productsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FavouriteFragment.FavouriteEmptyListener) {
            favouriteListener = (FavouriteFragment.FavouriteEmptyListener) context;
        }
        if (context instanceof CatalogNavigationListener) {
            CatalogNavigationListener listener = (CatalogNavigationListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created through one of
        // the factories above.
        category = getArguments().getParcelable("ru.handh.jin.EXTRA.category");
        // A missing mode falls back to 0, the category list.
        mode = getArguments().getInt("ru.handh.jin.EXTRA.mode", 0);
        shop = getArguments().getParcelable("ru.handh.jin.EXTRA.shop");
        insertionData = getArguments().getParcelable("insertionData");
        shouldCenterEmptyView = getArguments().getBoolean("shouldCenterEmptyView", true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_products, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);

        viewEmptyView.setEmptyImage(0);
        recyclerView.setEmptyView(viewEmptyView);
        // Set valid pool if we have it.
        if (recycledViewPool != null) recyclerView.setRecycledViewPool(recycledViewPool);
        // Raises the cache for view type 0 to 16 holders, up from RecyclerView's default of 5 per
        // type.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 16);
        recyclerView.addOnItemTouchListener(new FlingStopTouchListener());
        // Retry and the Snackbar action reload with the last flag false, pull-to-refresh with
        // true. What the flag changes is up to the presenter.
        buttonRetry.setOnClickListener(view -> presenter.loadProducts(category, shop, insertionData, mode, false));
        // Pull-to-refresh is enabled only in category mode.
        pullToRefreshView.setEnabled(mode == 0);
        pullToRefreshView.setOnRefreshListener(() -> {
            presenter.loadProducts(category, shop, insertionData, mode, true);
            // Hidden at once so the previous empty state does not stay on screen during the
            // reload.
            viewEmptyView.setVisibility(View.GONE);
        });
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((BaseDaggerActivity) getActivity()).activityComponent().inject(this);

        // Attached before openScreenMode at the end, so the presenter already has a view to call
        // back into.
        presenter.attachView(this);
        layoutManager = new GridLayoutManager(getContext(), 2);
        // listController decides each position's span out of 2. A return of 2 fills the row, and 1
        // takes half so two tiles share it.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                return listController.spanSizeFor(position, 2);
            }

        });
        recyclerView.setLayoutManager(layoutManager);
        int productSpacingPx = getResources().getDimensionPixelSize(R.dimen.product_grid_spacing);
        int swanSpacingPx = getResources().getDimensionPixelSize(R.dimen.insertion_grid_spacing);
        // The decoration gets the product spacing and the insertion grid spacing, both in pixels.
        recyclerView.addItemDecoration(new GridSpacingDecoration(productSpacingPx, swanSpacingPx));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, notifyItemChanged rebinds an item in place without the
        // default cross-fade.
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(itemAnimator);
        // Later pages repeat the current category, shop, insertion data and mode with the refresh
        // flag false.
        listController.setPagingListener(pagingRequest ->
                presenter.loadProductsWithPaging(category, shop, insertionData, mode, false, pagingRequest));
        listController.setListener(this);
        listController.setBannerListener(this);
        // The lambda's shop parameter hides the field, so the clicked item's shop is sent, not
        // this fragment's.
        listController.setProductListener((shop, markers) -> presenter.showShop(shop, markers));
        recyclerView.setAdapter(listController);
        listController.setCompact(mode == 2);
        // Item animations are turned off for the category and merchant lists.
        if (mode == 0 || mode == 1) {
            listController.disableAnimation();
        }

        // A separate grid fed a 4-item SkeletonAdapter serves as the loading placeholder. It gets
        // no real data here.
        loadingStubView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        loadingStubView.setAdapter(new SkeletonAdapter(4));

        presenter.openScreenMode(mode, category, shop, insertionData, shouldCenterEmptyView);
    }

    @Override
    public void hideContentView() {
        listController.clear();
    }

    /**
     * In the wishlist the product is removed, and the host is told once the adapter reports zero
     * items. Other modes keep the item but hide it.
     */
    @Override
    public void hideProgress(String productId) {
        if (mode == 2) {
            listController.removeProduct(productId);
            if (listController.getItemCount() == 0 && favouriteListener != null) {
                favouriteListener.onFavouriteProductsEmpty();
            }
        } else listController.hideProduct(productId);
    }

    @Override
    public void showLoadingView() {
        // Child 0 is the loading state and child 1 the list, which showItems selects.
        if (viewFlipper.getDisplayedChild() != 0) viewFlipper.setDisplayedChild(0);
    }

    @Override
    public void showErrorView() {
        // Leaves the flipper as it is. It only emits false, which an active subscription turns
        // into the retry Snackbar a second later.
        errorSubject.onNext(false);
    }

    @Override
    public void showDefaultTitle() {
        // Returns quietly when the view is gone or the layout has no viewErrorRoot.
        if (getView() == null || getView().findViewById(R.id.viewErrorRoot) == null) {
            return;
        }
        LinearLayout viewErrorRoot = getView().findViewById(R.id.viewErrorRoot);
        viewErrorRoot.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void showFilterMenu() {
        // Empty strings and image 0 blank out the empty view's texts and picture.
        viewEmptyView.setEmptyMessage("");
        viewEmptyView.setEmptyTitle("");
        viewEmptyView.setEmptyImage(0);

    }

    @Override
    public void resetFilters() {
        // Changes the existing layout params in place, so the new height applies at the next
        // layout pass.
        viewEmptyView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void openUrl(String url) {
        // startActivity throws ActivityNotFoundException if no installed app handles this URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void showLinkError() {
        UiUtils.showSnackbar(viewFlipper, getString(R.string.redirect_error_text));
    }

    @Override
    public void showAuthorizationScreen() {
        startActivity(MainActivity.createStartIntentNewTask(getContext(), MainTab.TAB_PROFILE));
    }

    @Override
    public void showUpdatedProduct(ProductSummary product, EventMarkers code) {
        EventMarkers markers = code;

        // With no code, the 'source' argument becomes the event code. When markers is null, the ||
        // short-circuits, so code.getCode() is never called on null.
        if (markers == null || TextUtils.isEmpty(code.getCode())) {
            markers = EventMarkers.withCode(markers, getArguments().getString("source"));
        }

        // The product's fields are packed into a ReviewDraft that ProductActivity receives in its
        // start intent.
        ReviewDraft.ReviewDraftBuilder builder = new ReviewDraft.ReviewDraftBuilder();
        builder.withSummary(product.getDefaultProductVariantId());
        builder.withPhotoUrl(product.getImage());
        builder.withTitle(product.getCurrency());
        builder.withBody(product.getPromoId());
        builder.withProductId(product.getId());
        builder.withRecommended(Boolean.valueOf(product.isPayWithCOD()));

        startActivity(
                ProductActivity.createStartIntent(getActivity(), builder.build(), markers)
        );
    }

    @Override
    public void onDestroyView() {
        // Order matters. The refresh view is reset while still bound, and the error subscription
        // is stopped so its callback no longer touches viewFlipper. Only then are views unbound
        // and the presenter detached. recycledViewPool is kept for the next view.
        pullToRefreshView.reset();
        super.onDestroyView();
        if (subscription != null) subscription.unsubscribe();
        unbinder.unbind();
        unbinder = null;
        presenter.detachView();
    }

    @Override
    public void applyPagingResult(PagingResult pagingResult) {
        listController.updateFromResult(pagingResult);
    }

    @Override
    public void scrollToTop() {
        // Skipped while nothing is laid out, for example before the first page arrives.
        if (recyclerView.getChildCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Menu visibility doubles as a visibility signal. A visible fragment subscribes to errors;
        // a hidden one drops the subscription and any shown Snackbar.
        if (menuVisible) {
            showNetworkErrorSnackbar();
        } else {
            hideNetworkErrorSnackbar();
        }
    }

    @Override
    public void onItemSelected(BannerInfo info) {
        presenter.handleCatalogItem(info);
    }

    @Override
    public void onImageClick(List<String> tags, int position) {
        presenter.showCatalogTagsPage(tags, position);
    }

    @Override
    public void onOrderSelected(InsertionMetaData insertionMeta) {
        presenter.showInsertion(insertionMeta);
    }

    @Override
    public void onPaymentSelected(Description description) {
        presenter.showBanner(description);
    }

    @Override
    public void showItems(List<Insertion<? extends FeedItem>> items, EventMarkers code) {
        // Emitting true first replaces a stored failure, so a later subscriber does not show a
        // stale error.
        errorSubject.onNext(true);
        if (viewFlipper.getDisplayedChild() != 1) viewFlipper.setDisplayedChild(1);
        // Markers are tagged by applyEventSource for the mode and then with the category.
        listController.setItems(items, EventMarkers.withProduct(applyEventSource(code), category));
    }

    @Override
    public void showFilterOptions(ContentRatingAgreement permissions) {
        listController.setPermissions(permissions);
    }

    @Override
    public void showLanding(Landing landing) {
        // Shown in the child fragment manager, unlike showBanner, which uses the manager hosting
        // this fragment.
        LandingBottomSheetFragment.newInstance(landing).show(getChildFragmentManager(), "LandingBottomSheetFragment");
    }

    @Override
    public void openDeepLink(IntentWrapper link) {
        startActivity(link.getIntent());
    }

    @Override
    public void showBanner(Description description) {
        DescriptionBottomSheetFragment.newInstance(description).show(getFragmentManager(), "DescriptionBottomSheetFragment");
    }

    @Override
    public void showCatalogTags(List<String> catalogTags, int selectedPosition) {
        startActivity(FullscreenImageViewActivity.createStartIntent(getContext(), catalogTags, selectedPosition));
    }

    @Override
    public void showInsertion(InsertionMetaData insertionMetaData) {
        startActivity(InsertionProductsActivity.createStartIntent(getContext(), insertionMetaData));
    }

    @Override
    public void showProduct(ProductSummary product, EventMarkers eventMarkers) {
        // Logs the rating-agreement event, then asks for confirmation. Only a positive answer
        // opens the product.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.SHOW_RATING_AGREEMENT, new Parameter[0]);
        dialogHelper.createAdultContentDialog(getContext(), product.getContentRating(), new DialogFactory.DialogCallback() {
            @Override
            public void onPositive() {
                presenter.showProductDetails(product, eventMarkers);
            }

            @Override
            public void onNegative() {
                EmptyDialogHelper.attach(this);
            }
        }).show();
    }

    @Override
    public void showCategory(Category category) {
        // Same confirmation as showProduct. A positive answer passes the category to the
        // presenter.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.SHOW_RATING_AGREEMENT, new Parameter[0]);
        dialogHelper.createAdultContentDialog(getContext(), category.getContentRating(), new DialogFactory.DialogCallback() {
            @Override
            public void onPositive() {
                presenter.applyCategoryRating(category);
            }

            @Override
            public void onNegative() {
                EmptyDialogHelper.attach(this);
            }
        }).show();
    }

    @Override
    public void showShop(Shop shop, EventMarkers code) {
        startActivity(ShopActivity.createStartIntent(getContext(), shop, code));
    }

    @Override
    public void onActionsClick(Review review) {
        presenter.onReviewClicked(review);
    }

    @Override
    public void onDislikeClick(Review review) {
        presenter.dislikeReview(review);
    }

    @Override
    public void onLikeClick(Review review) {
        presenter.likeReview(review);
    }

    @Override
    public void removeReview(Review review) {
        listController.removeReview(review);
    }

    @Override
    public void updateReview(Review review) {
        listController.updateReview(review);
    }

    @Override
    public void showReviewActions(Review review) {
        // "review_insertion" is passed to the actions sheet as this screen's label.
        ReviewActionsBottomSheetFragment.newInstance(review, "review_insertion").show(getChildFragmentManager(), "ReviewActionsBottomSheetFragment");
    }

    @Override
    public void showAlreadyReportedReviewMessage() {
        // Inside a MainCatalogFragment the Snackbar anchors to the parent's viewFlipper; otherwise
        // it anchors to this fragment's root.
        Snackbar.make(getParentFragment() instanceof MainCatalogFragment ? getParentFragment().getView().findViewById(R.id.viewFlipper) : rootView, R.string.review_report_error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showUnauthorizedAlertDialog(boolean onReply) {
        // onReply chooses between the review-reply text and the report text.
        dialogHelper.createAuthRequiredDialogById(getContext(), onReply ? R.string.auth_required_for_reviews : R.string.unauthorized_report_dialog_subtitle, new DialogFactory.DialogCallback() {
            @Override
            public void onPositive() {
                presenter.openAuthorization();
            }

            @Override
            public void onNegative() {
                EmptyDialogHelper.attach(this);
            }
        }).show();
    }

    @Override
    public void onViewRecycled(RecyclerView.RecycledViewPool poll) {
        // Saved so onCreateView can give this pool to the next RecyclerView after the view is
        // recreated.
        recycledViewPool = poll;
    }

    public void showNetworkErrorSnackbar() {
        // Each value is delayed one second and handled on the main thread. Only false builds an
        // indefinite Snackbar whose action reloads and dismisses it. Because errorSubject replays,
        // showErrorView followed later by setMenuVisibility(true) still shows the Snackbar a
        // second after subscribing.
        subscription = errorSubject
                .delay(1L, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    if (!e) {
                        snackbar = Snackbar.make(viewFlipper, getString(R.string.indication_network_error_title), Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(getString(R.string.error_retry), v -> {
                            presenter.loadProducts(category, shop, insertionData, mode, false);
                            snackbar.dismiss();

                        });
                        snackbar.show();
                    }
                });
    }

    public void hideNetworkErrorSnackbar() {
        // Both are null-checked because hide can run before any Snackbar subscription or Snackbar
        // exists.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Sets fields on the markers passed in and returns that same object, so callers see the change
     * either way.
     */
    private EventMarkers applyEventSource(EventMarkers eventMarkers) {
        switch (mode) {
            case 0:
                // Mode 0 first copies source into the code. If it is "main" and a category is set,
                // id "best" keeps "main", "points" gives "goods_for_points" and any other id gives
                // "category". For example, source "main" with id "shoes" yields "category".
                String source = getArguments().getString("source");
                eventMarkers.setCode(source);
                if ("main".equals(eventMarkers.getCode()) && category != null) {
                    switch (category.getId()) {
                        case "best": {
                            eventMarkers.setCode("main");
                            break;
                        }
                        case "points": {
                            eventMarkers.setCode("goods_for_points");
                            break;
                        }
                        default: {
                            eventMarkers.setCode("category");
                        }
                    }
                }
                break;
            // Wishlist markers always get "wishlist". Merchant mode sets "merchant" and the shop
            // id as brand only when shop is non-null. Insertion mode copies the insertion type.
            case 2: {
                eventMarkers.setCode("wishlist");
                break;
            }
            case 1: {
                if (shop != null) {
                    eventMarkers.setCode("merchant");
                    eventMarkers.setBrand(shop.getId());
                }
                break;
            }
            case 5: {
                if (insertionData != null) {
                    eventMarkers.setCode(insertionData.getType());
                }
                break;
            }
            // Any other mode leaves the markers unchanged.
            default: {
                break;
            }
        }
        return eventMarkers;
    }
}
