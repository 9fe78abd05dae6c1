/*
 * Loads paged catalog feeds for one of several screen modes and pushes them into ProductsView, and
 * handles review voting, banner taps, product opening and content-rating checks. openScreenMode
 * prepares the view for a mode, subscribes to content-rating and category changes, then starts the
 * first load; later pages go through loadProductsWithPaging with an offset. A new load cancels the
 * one held in subscription, which is also cancelled on detach. Load progress per category is
 * reported to FiltersStateStore as PENDING, SUCCESS or ERROR.
 */
package store.panda.client.presentation.screens.products.screen;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import store.panda.client.deeplink.DeepLinkRouter;
import store.panda.client.paging.PagingRequest;
import store.panda.client.paging.PagingResult;
import store.panda.client.data.model.BannerInfo;
import store.panda.client.data.model.BannerItem;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.Description;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.InsertionMetaData;
import store.panda.client.data.model.Landing;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.data.model.InsertionPagingResult;
import store.panda.client.data.model.PromoBannerItem;
import store.panda.client.data.model.RedirectBannerItem;
import store.panda.client.data.model.Review;
import store.panda.client.data.model.Shop;
import store.panda.client.data.remote.params.CatalogParams;
import store.panda.client.analytics.appsflyer.CategoryAnalytics;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.mapper.InsertionMapper;
import store.panda.client.mapper.PagedListMapper;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.CategoryTracker;
import store.panda.client.repository.ContentRatingRepository;
import store.panda.client.repository.FavouriteRepository;
import store.panda.client.repository.FilterTagFactory;
import store.panda.client.repository.ProductRepository;
import store.panda.client.repository.ReviewRepository;
import store.panda.client.presentation.screens.products.base.BaseProductsPresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.DensityProvider;
import store.panda.client.presentation.util.FiltersStateStore;
import store.panda.client.presentation.util.IntentWrapper;
import store.panda.client.presentation.util.SubscriptionUtils;

public class ProductsPresenter extends BaseProductsPresenter<ProductsView> {

    private final ProductRepository remoteSource;
    private final FilterTagFactory tagsProvider;
    private final PagedListMapper responseMapper;
    private final AuthInteractor authorizationChecker;
    private final ReviewRepository reviewVotes;
    private final ContentRatingRepository contentRatingManager;
    private final CategoryAnalytics recentCategories;
    private final DeepLinkRouter deepLinkParser;
    private final CategoryTracker currentCategoryProvider;
    private DensityProvider imageWidthProvider;
    private FiltersStateStore loadStateTracker;
    private final InsertionMapper eventTracker;
    /**
     * The in-flight product load; replaced on every loadProductsWithPaging call and cancelled on
     * detach. Other subscriptions go through the base subscribe helper.
     */
    private Subscription subscription;

    public ProductsPresenter(final DensityProvider imageWidthProvider, final FiltersStateStore loadStateTracker,
                             final ProductRepository remoteSource, final FavouriteRepository favouriteInteractor,
                             final FilterTagFactory tagsProvider, final PagedListMapper responseMapper,
                             final InsertionMapper eventTracker, final AuthInteractor authorizationChecker,
                             final ReviewRepository reviewVotes, final ContentRatingRepository contentRatingManager,
                             final CategoryAnalytics recentCategories, final DeepLinkRouter deepLinkParser,
                             final CategoryTracker currentCategoryProvider) {
        super(favouriteInteractor);
        this.imageWidthProvider = imageWidthProvider;
        this.loadStateTracker = loadStateTracker;
        this.remoteSource = remoteSource;
        this.tagsProvider = tagsProvider;
        this.responseMapper = responseMapper;
        this.eventTracker = eventTracker;
        this.authorizationChecker = authorizationChecker;
        this.reviewVotes = reviewVotes;
        this.contentRatingManager = contentRatingManager;
        this.recentCategories = recentCategories;
        this.deepLinkParser = deepLinkParser;
        this.currentCategoryProvider = currentCategoryProvider;
    }

    /**
     * Logged-out users get a non-cancellable sign-in prompt; the reported flag is checked before
     * offering actions so a review is not reported twice.
     */
    public void onReviewClicked(final Review item) {
        if (!authorizationChecker.isLoggedIn()) {
            getView().showUnauthorizedAlertDialog(false);
        } else if (item.isReported()) {
            getView().showAlreadyReportedReviewMessage();
        } else {
            getView().showReviewActions(item);
        }
    }

    /**
     * Requires login; the review returned by the repository replaces the shown one, and errors are
     * only logged. Logged-out users get a cancellable prompt.
     */
    public void likeReview(final Review item) {
        if (authorizationChecker.isLoggedIn()) {
            subscribe(reviewVotes.like(item), review -> getView().updateReview(review), timber.log.Timber::e);
        } else {
            getView().showUnauthorizedAlertDialog(true);
        }
    }

    public void dislikeReview(final Review item) {
        if (authorizationChecker.isLoggedIn()) {
            subscribe(reviewVotes.dislike(item), review -> getView().updateReview(review), timber.log.Timber::e);
        } else {
            getView().showUnauthorizedAlertDialog(true);
        }
    }

    @Override
    protected void onDetach() {
        // Cancelling the load here stops its callbacks from reaching a detached view.
        super.onDetach();
        SubscriptionUtils.unsubscribeIfActive(subscription);
    }

    public void openAuthorization() {
        getView().showAuthorizationScreen();
    }

    public void openScreenMode(int mode, Category requestedCategory, Shop shop, InsertionMetaData insertion,
                               boolean preloadBanner) {
        // Mode 2 also opens the filter menu, modes 0 and 3 show the default title, and
        // preloadBanner clears filters before loading. Filter options are shown at once from the
        // current agreement and again on every agreement change.
        if (mode == 2) {
            getView().showFilterMenu();
        }
        if (mode == 0 || mode == 3) {
            getView().showDefaultTitle();
        }
        if (preloadBanner) {
            getView().resetFilters();
        }

        getView().showFilterOptions(contentRatingManager.getContentRatingAgreement());
        subscribe(contentRatingManager.observeContentRatingAgreement(),
                agreement -> getView().showFilterOptions(agreement), timber.log.Timber::e);
        // When the tracked category becomes the requested one and the current agreement does not
        // allow it, the view is asked to show that category.
        if (requestedCategory != null) {
            subscribe(currentCategoryProvider.observeCategories(), selectedCategory -> {
                if (selectedCategory.equals(requestedCategory)
                        && !contentRatingManager.getContentRatingAgreement().isCategoryAllowed(requestedCategory)) {
                    getView().showCategory(requestedCategory);
                }
            }, timber.log.Timber::e);
        }
        // The initial load is not forced, so forced-only steps such as category refresh tracking
        // are skipped.
        loadProducts(requestedCategory, shop, insertion, mode, false);
    }

    public void showProductDetails(ProductSummary product, EventMarkers eventMarkers) {
        // Records the product's content rating first, then calls the base implementation directly,
        // bypassing this class's allow check in passProductToView.
        contentRatingManager.updateContentRatingAgreement(product.getContentRating());
        super.passProductToView(product, eventMarkers);
    }

    public void showShop(final Shop shop, final EventMarkers eventMarkers) {
        getView().showShop(shop, eventMarkers);
    }

    public void handleCatalogItem(BannerInfo info) {
        // Banner types are tried in order; a BannerInfo of none of the three types is ignored.
        if (info instanceof PromoBannerItem) {
            getView().showInsertion(((PromoBannerItem) info).getInsertionMetaData());
        } else if (info instanceof BannerItem) {
            Landing landing = ((BannerItem) info).getLanding();
            getView().showLanding(landing);
        } else if (info instanceof RedirectBannerItem) {
            String link = ((RedirectBannerItem) info).getRedirectLink();
            boolean internalLink = deepLinkParser.isPandaoLink(link);
            if (internalLink) {
                IntentWrapper routeIntent = deepLinkParser.resolveRoute(link);
                // The return keeps a routed link from also being opened as a URL.
                if (routeIntent != null) {
                    getView().openDeepLink(routeIntent);
                    return;
                }
            }
            // Links that can't be routed inside the app are opened as plain URLs
            try {
                getView().openUrl(link);
            } catch (Exception e) {
                timber.log.Timber.e(e);
                getView().showLinkError();
            }
        }
    }

    public void showInsertion(InsertionMetaData item) {
        getView().showInsertion(item);
    }

    public void showBanner(Description banner) {
        getView().showBanner(banner);
    }

    public void loadProducts(Category category, Shop shop, InsertionMetaData item, int screenMode, boolean forced) {
        // Starts from a new default PagingRequest; whether that request has an offset decides
        // whether the screen is reset.
        loadProductsWithPaging(category, shop, item, screenMode, forced, new PagingRequest());
    }

    public void loadProductsWithPaging(final Category category, Shop shop,
                                       final InsertionMetaData item,
                                       int screenMode, boolean forced,
                                       PagingRequest pagingRequest) {
        // Checked before anything else because later steps call getView() directly.
        checkAttached();
        // Cancelling the previous load keeps a slower earlier response from overwriting this one.
        SubscriptionUtils.unsubscribeIfActive(subscription);
        // Only a request without an offset swaps the content for the loading view and resets the
        // marker params; later pages keep the current content and params.
        if (!pagingRequest.getHasOffset()) {
            getView().hideContentView();
            getView().showLoadingView();
            resetParams();
        }

        Observable<InsertionPagingResult> request;
        List<FilterTag<? extends android.os.Parcelable>> tags = new ArrayList<>();

        // An insertion with an id names the request params; a null id leaves the name as it was.
        if (item != null && item.getId() != null) {
            getParams().setName(item.getId());
        }

        // Only forced loads in mode 0 touch quantity; other modes and unforced loads leave it as
        // resetParams or earlier calls set it.
        if (forced && screenMode == 0) {
            getParams().setQuantityToOne();
        }

        if (forced && category != null) {
            recentCategories.trackCategoryRefresh(category);
        }

        // One subscriber per load; its first flag belongs to this instance, so each forced load
        // hides the old content once, on its first emitted page.
        Subscriber<InsertionPagingResult> resultObserver = new Subscriber<InsertionPagingResult>() {
            private boolean first = true;

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors of any kind end in the error view and mark the category ERROR; nothing
                // here retries.
                ApiErrorParser.parseError(e);
                getView().showErrorView();
                loadStateTracker.updateState(category, FiltersStateStore.LoadState.ERROR);

            }

            @Override
            public void onNext(InsertionPagingResult result) {
                if (first && forced) {
                    getView().hideContentView();
                    first = false;
                }
                getView().showItems(result.getList(), getParams());
                // An empty page still reaches showItems and paging but does not mark SUCCESS, so a
                // first page with no items leaves the category PENDING.
                if (!result.getList().isEmpty()) {
                    loadStateTracker.updateState(category, FiltersStateStore.LoadState.SUCCESS);
                }

                getView().applyPagingResult(new PagingResult(result.getOffset(), result.getTotal()));
            }
        };

        // Every mode asks for 50 items from the request's offset at the device density bucket;
        // modes differ in source and filters. Mode 0 filters by category plus the main tag, mode 1
        // by category plus shop, mode 3 reads a product page, mode 5 loads an insertion, mode 2
        // loads favourites.
        switch (screenMode) {
            case 0:
                tags.add(FilterTag.createCategoryTag(category));
                tags.add(tagsProvider.mainTag());

                // Categories with adverts are loaded through getProduct and mapped by
                // InsertionMapper with both the list and the full result; a null category or one
                // without adverts uses getProducts and PagedListMapper.
                if (category != null && category.hasAdverts()) {
                    request = remoteSource.getProduct(new CatalogParams()
                            .limit(50)
                            .offset(pagingRequest.getOffset())
                            .markers(getParams())
                            .catalogTags(tags)
                            .imageWidth(imageWidthProvider.getDensityBucket()))
                            .doOnNext(this::applyRequestParams)
                            .map(result -> eventTracker.map(new InsertionMapper.InsertionData(result.getList(), result)));
                } else {
                    request = remoteSource.getProducts(new CatalogParams()
                            .limit(50)
                            .offset(pagingRequest.getOffset())
                            .markers(getParams())
                            .catalogTags(tags)
                            .imageWidth(imageWidthProvider.getDensityBucket()))
                            .doOnNext(this::applyRequestParams)
                            .map(responseMapper::map);
                }

                break;
            case 1:
                tags.add(FilterTag.createCategoryTag(category));
                tags.add(FilterTag.createShopTag(shop));

                request = remoteSource.getProducts(new CatalogParams()
                        .limit(50)
                        .offset(pagingRequest.getOffset())
                        .markers(getParams())
                        .catalogTags(tags)
                        .imageWidth(imageWidthProvider.getDensityBucket()))
                        .doOnNext(this::applyRequestParams)
                        .map(responseMapper::map);
                break;
            case 3:
                // Unlike the other modes, this one sets no markers or tags and skips
                // applyRequestParams.
                request = remoteSource.getProductPage(new CatalogParams()
                        .limit(50)
                        .offset(pagingRequest.getOffset())
                        .imageWidth(imageWidthProvider.getDensityBucket()))
                        .map(responseMapper::map);
                break;
            case 5:
                request = remoteSource.getProduct(new CatalogParams()
                        .limit(50)
                        .offset(pagingRequest.getOffset())
                        .insertion(item)
                        .imageWidth(imageWidthProvider.getDensityBucket()))
                        .doOnNext(this::applyRequestParams)
                        .map(result -> eventTracker.map(new InsertionMapper.InsertionData(result.getList(), result)));
                break;
            case 2:
                request = favouriteInteractor.getFavouriteProducts(new CatalogParams()
                        .limit(50)
                        .offset(pagingRequest.getOffset())
                        .imageWidth(imageWidthProvider.getDensityBucket()))
                        .doOnNext(this::applyRequestParams)
                        .map(responseMapper::map);
                break;
            // Any other mode throws before a request is built or subscribed.
            default:
                throw new IllegalStateException("Wrong screen mode!");
        }

        // PENDING is set only for the first page and before subscribing, so the subscriber's
        // SUCCESS or ERROR follows it.
        if (!pagingRequest.getHasOffset()) {
            loadStateTracker.updateState(category, FiltersStateStore.LoadState.PENDING);
        }
        // Network work runs on the io scheduler; results are delivered on the Android main thread
        // because the subscriber updates the view.
        subscription = request
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resultObserver);
    }

    @Override
    public void passProductToView(ProductSummary item, EventMarkers position) {
        // Products allowed by the content-rating agreement go through the base handling; others
        // are handed to showProduct on the view directly.
        if (contentRatingManager.getContentRatingAgreement().isProductAllowed(item)) {
            super.passProductToView(item, position);
        } else {
            getView().showProduct(item, position);
        }
    }

    public void applyCategoryRating(Category category) {
        // Records a category's content rating in the shared agreement, which the allow checks in
        // openScreenMode and passProductToView read later.
        contentRatingManager.updateContentRatingAgreement(category.getContentRating());
    }

    public void showCatalogTagsPage(List<String> set, int position) {
        getView().showCatalogTags(set, position);
    }

}
