/*
 * Loads category lists for the categories screen and lets a category open only when the user's
 * content-rating agreement allows it. loadCategories fetches either all categories or one
 * category's subcategories on the io scheduler and delivers them on the main thread.
 * applyCategoriesResponse then puts extra entries at the front and maps the result into view
 * items. The single subscription field holds the newest load and is passed to unsubscribeIfActive
 * before each new load and on detach.
 */
package store.panda.client.presentation.screens.categories;

import rx.Subscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import store.panda.client.data.model.Category;
import store.panda.client.data.model.Shop;
import store.panda.client.data.remote.misc.SearchDashboardInfo;
import store.panda.client.mapper.CatalogSectionsMapper;
import store.panda.client.mapper.CategoriesMapper;
import store.panda.client.repository.CategoryRepository;
import store.panda.client.repository.ContentRatingRepository;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;

public class CategoriesPresenter extends BasePresenter<CategoriesView> {

    private Subscription subscription;
    private final CategoryRepository categoriesInteractor;
    private final ContentRatingRepository contentRatingManager;
    private final CatalogSectionsMapper filteredCategoriesMapper;
    private final CategoriesMapper categoriesMapper;

    public CategoriesPresenter(CategoryRepository categoriesInteractor,
                               ContentRatingRepository contentRatingManager,
                               CatalogSectionsMapper filteredCategoriesMapper,
                               CategoriesMapper categoriesMapper) {
        this.categoriesInteractor = categoriesInteractor;
        this.contentRatingManager = contentRatingManager;
        this.filteredCategoriesMapper = filteredCategoriesMapper;
        this.categoriesMapper = categoriesMapper;
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(subscription);
    }

    public void onAllBrandsClick() {
        getView().openBrandCatalog();
    }

    public void onSearchTextChanged(String query) {
        getView().showSearchQuery(query);
    }

    public void onCategoryRated(Category category) {
        contentRatingManager.updateContentRatingAgreement(category.getContentRating());
        // The agreement is updated from this category's rating before it is shown, so no allowed
        // check is made here.
        getView().showCategory(category);
    }

    public void onCategorySelected(Category category) {
        // A category the current agreement does not allow goes to showRestrictedCategory instead.
        if (contentRatingManager.getContentRatingAgreement().isCategoryAllowed(category)) {
            getView().showCategory(category);
        } else {
            getView().showRestrictedCategory(category);
        }
    }

    /**
     * checkAttached runs first, then the header is set (root for null, otherwise the selected
     * category) before the load starts.
     */
    public void openCategory(Category category, boolean includeRated, boolean localCategories, boolean showBest, boolean topLevel) {
        checkAttached();
        if (category == null) {
            getView().showRootCategories();
        } else {
            getView().showSelectedCategory(category);
        }
        loadCategories(category, includeRated, localCategories, showBest, topLevel);
    }

    public void loadCategories(Category category, boolean includeRated, boolean localCategories, boolean showBestCategories, boolean topLevel) {
        // The field keeps only the newest subscription, so the old one is handed off before it is
        // overwritten.
        SubscriptionUtils.unsubscribeIfActive(subscription);
        getView().showProgressView();
        // A null category selects loadAllCategories; otherwise subcategories are requested by
        // category id, and includeRated is passed through in both cases.
        subscription = (category == null ? categoriesInteractor.loadAllCategories(includeRated) : categoriesInteractor.loadSubcategories(category.getId(), includeRated))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchDashboardInfo>() {
                    @Override
                    public void onNext(SearchDashboardInfo searchDashboardInfo) {
                        // The last three arguments land by position in needBest, needAll and
                        // fromPoint: localCategories, showBestCategories and topLevel.
                        applyCategoriesResponse(category, searchDashboardInfo, localCategories, showBestCategories, topLevel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to ApiErrorParser and the view switches to its error
                        // state; there is no retry here.
                        ApiErrorParser.parseError(e);
                        getView().showErrorView();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void onSuggestionSelected(Shop shop) {
        getView().showSuggestion(shop);
    }

    /**
     * Each entry is inserted at index 0, so the last insert ends up first. A non-null category
     * gets its all-products entry, otherwise needAll adds the all-categories entry; needBest then
     * puts the best-products entry in front. Example: root level with both flags gives best, then
     * all categories, then the loaded list. The list from getCategories is changed in place.
     */
    private void applyCategoriesResponse(Category category, SearchDashboardInfo searchDashboardInfo, boolean needBest, boolean needAll, boolean fromPoint) {
        if (category != null) {
            searchDashboardInfo.getCategories().add(0, categoriesInteractor.createAllProductsCategory(category));
        } else if (needAll) {
            searchDashboardInfo.getCategories().add(0, categoriesInteractor.getAllCategoriesCategory());
        }
        if (needBest) {
            searchDashboardInfo.getCategories().add(0, categoriesInteractor.getBestProductsCategory());
        }
        // fromPoint picks filteredCategoriesMapper over categoriesMapper; the first argument is
        // true only at root level.
        if (fromPoint) {
            getView().showCategories(category == null, filteredCategoriesMapper.map(searchDashboardInfo));
        } else {
            getView().showCategories(category == null, categoriesMapper.map(searchDashboardInfo));
        }
    }
}
