/*
 * The contract the catalog presenter uses to drive the screen. It covers the ViewFlipper states
 * (progress, list, error and two empty states), texts for empty searches, showing and removing
 * tags, product, brand and paging results, and navigation to filters, shops and search
 * suggestions. CatalogFragment is the implementation, and most methods only change what is shown.
 */
package store.panda.client.presentation.screens.catalog;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.paging.PagingResult;
import store.panda.client.data.model.Category;
import store.panda.client.data.model.FeedItem;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.Insertion;
import store.panda.client.data.model.TotalCount;
import store.panda.client.data.model.Shop;
import store.panda.client.presentation.screens.products.base.BaseProductsView;

public interface CatalogView extends BaseProductsView {

  void openSearchSuggestions();

  void showClearTags();

  void hideClearTags();

  void resetProducts();

  /**
   * Returns the current tags in sorted order, the same form used for every load request.
   */
  ArrayList<FilterTag<? extends Parcelable>> getTags();

  void showTagsBackground();

  void showEmptyCatalog();

  void showSearchNotFound();

  void showFilters(ArrayList<FilterTag<? extends Parcelable>> filters);

  /**
   * The brand insertions and their total count are added to the product list through the list
   * controller.
   */
  void showBrands(List<Insertion<Category>> brands, Insertion<TotalCount> brandCount);

  /**
   * The markers travel with the items, and pagingResult updates the list controller's paging state
   * after the items are set.
   */
  void showProducts(List<Insertion<? extends FeedItem>> products, EventMarkers markers, PagingResult pagingResult);

  /**
   * Changes only the stored selection; showTags updates the visible strip.
   */
  void removeTag(FilterTag<? extends Parcelable> tag);

  void openShop(Shop shop, EventMarkers markers);

  void showTags(List<FilterTag<? extends Parcelable>> tags);

  void showJinLogo();

  void notifyCatalogClose();

  void addProductScrollListener();

  void resetFilters();

  void hideAppBar();

  void setTitle(String title);

  void hideTagsBackground();

  void hideJinLogo();

  void showErrorView();

  void showProgressView();

  void showEmptyBrandSearch();

  void showEmptyProductSearch();

  void showEmptyState();
}
