package store.panda.client.presentation.screens.catalog;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.InsertionPagingResult;
import store.panda.client.data.model.ProductSummary;
import store.panda.client.data.model.Shop;
import store.panda.client.data.remote.params.CatalogParams;
import store.panda.client.mapper.PagedListMapper;
import store.panda.client.paging.PagingRequest;
import store.panda.client.paging.PagingResult;
import store.panda.client.presentation.screens.products.base.BaseProductsPresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.DensityProvider;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.repository.ContentRatingRepository;
import store.panda.client.repository.FavouriteRepository;
import store.panda.client.repository.ProductRepository;

/**
 * Presenter for CatalogFragment: loads the product pages for the current filter tags and keeps the
 * tag row, the filters sheet and the content rating agreement in step with them. Mode 0 (category
 * screen) loads as soon as it is initialised; modes 1 and 2 are loaded by the fragment itself.
 */
public class CatalogPresenter extends BaseProductsPresenter<CatalogView> {

    private static final int PAGE_SIZE = 50;

    private final ProductRepository remoteSource;
    private final PagedListMapper responseMapper;
    private final DensityProvider imageWidthProvider;
    private final ContentRatingRepository contentRatingManager;

    private int catalogMode;

    /**
     * The one page load in flight. A new load and onDetach cancel it, so an older page never
     * reaches the view.
     */
    private Subscription loadSubscription;

    public CatalogPresenter(final FavouriteRepository favouriteInteractor, final ProductRepository remoteSource,
                            final PagedListMapper responseMapper, final DensityProvider imageWidthProvider,
                            final ContentRatingRepository contentRatingManager) {
        super(favouriteInteractor);
        this.remoteSource = remoteSource;
        this.responseMapper = responseMapper;
        this.imageWidthProvider = imageWidthProvider;
        this.contentRatingManager = contentRatingManager;
    }

    /**
     * Remembers the mode and markers, shows the current tags and follows every later tag change:
     * an empty tag list closes the catalog, any other list is shown and reloads the products.
     */
    public void init(int catalogMode, TagSelection tagsStore, EventMarkers markers) {
        checkAttached();
        this.catalogMode = catalogMode;
        if (markers != null) {
            setParams(markers);
        }

        getView().showFilterOptions(contentRatingManager.getContentRatingAgreement());
        subscribe(contentRatingManager.observeContentRatingAgreement(),
                agreement -> getView().showFilterOptions(agreement), timber.log.Timber::e);

        if (catalogMode != 2) {
            getView().addProductScrollListener();
            showTags(tagsStore.getSortedTags());
        }

        subscribe(tagsStore.getTagsObservable(), tags -> {
            if (tags.isEmpty()) {
                getView().resetFilters();
                getView().hideClearTags();
                getView().notifyCatalogClose();
            } else {
                showTags(tags);
                loadProducts(this.catalogMode, tags);
            }
        }, timber.log.Timber::e);

        if (catalogMode == 0) {
            loadProducts(catalogMode, tagsStore.getSortedTags());
        }
    }

    private void showTags(List<FilterTag<? extends Parcelable>> tags) {
        if (catalogMode == 2) {
            return;
        }
        getView().showTags(tags);
        if (tags.isEmpty()) {
            getView().hideClearTags();
        } else {
            getView().showClearTags();
        }
    }

    /**
     * First page: the list is cleared, the progress view shown and the markers' request params
     * reset before the request goes out.
     */
    public void loadProducts(int catalogMode, List<FilterTag<? extends Parcelable>> tags) {
        checkAttached();
        getView().resetProducts();
        getView().showProgressView();
        resetParams();
        requestPage(catalogMode, tags, new PagingRequest(), true);
    }

    /**
     * Later pages keep the items already shown and the params of the first page.
     */
    public void loadNextPage(int catalogMode, List<FilterTag<? extends Parcelable>> tags, PagingRequest page) {
        checkAttached();
        requestPage(catalogMode, tags, page, !page.getHasOffset());
    }

    private void requestPage(int catalogMode, List<FilterTag<? extends Parcelable>> tags, PagingRequest page,
                             final boolean firstPage) {
        SubscriptionUtils.unsubscribeIfActive(loadSubscription);
        this.catalogMode = catalogMode;

        loadSubscription = remoteSource.getProducts(new CatalogParams()
                .limit(PAGE_SIZE)
                .offset(page.getOffset())
                .markers(getParams())
                .catalogTags(tags)
                .imageWidth(imageWidthProvider.getDensityBucket()))
                .doOnNext(this::applyRequestParams)
                .map(responseMapper::map)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InsertionPagingResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ApiErrorParser.parseError(e);
                        // A failed later page keeps the items already shown.
                        if (firstPage) {
                            getView().showErrorView();
                        }
                    }

                    @Override
                    public void onNext(InsertionPagingResult result) {
                        if (firstPage && result.getList().isEmpty()) {
                            if (tags.isEmpty()) {
                                getView().showEmptyCatalog();
                                return;
                            }
                            // The list's empty view tells that nothing matched the tags.
                            getView().showSearchNotFound();
                        }
                        getView().showProducts(result.getList(), getParams(),
                                new PagingResult(result.getOffset(), result.getTotal()));
                    }
                });
    }

    public void openFilters(List<FilterTag<? extends Parcelable>> tags) {
        getView().showFilters(new ArrayList<>(tags));
    }

    /**
     * Drops the tags the user may delete; the store publishes the rest, which reloads the list.
     */
    public void clearTags(TagSelection tagsStore) {
        tagsStore.removeDeletableTags();
    }

    public void selectCategory(TagSelection tagsStore, Category category) {
        tagsStore.addTag(FilterTag.createCategoryTag(category));
    }

    /**
     * The view's removeTag takes the tag out of the fragment's tag store.
     */
    public void deleteTag(FilterTag<? extends Parcelable> tag) {
        getView().removeTag(tag);
    }

    /**
     * Stores the accepted rating, then opens the product without a second agreement check.
     */
    public void onContentRatingAccepted(ProductSummary product, EventMarkers markers) {
        contentRatingManager.updateContentRatingAgreement(product.getContentRating());
        super.passProductToView(product, markers);
    }

    /**
     * Products the current agreement does not allow go to the agreement dialog first.
     */
    @Override
    public void passProductToView(ProductSummary product, EventMarkers markers) {
        if (contentRatingManager.getContentRatingAgreement().isProductAllowed(product)) {
            super.passProductToView(product, markers);
        } else {
            getView().showProduct(product, markers);
        }
    }

    public void openShop(Shop shop, EventMarkers markers) {
        getView().openShop(shop, markers);
    }

    @Override
    protected void onDetach() {
        super.onDetach();
        SubscriptionUtils.unsubscribeIfActive(loadSubscription);
    }
}
