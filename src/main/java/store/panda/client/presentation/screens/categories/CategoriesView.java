/*
 * Screen contract the categories presenter drives: progress and error states, a root or
 * selected-category header, the mapped list with a root-level flag, and navigation to a category,
 * a restricted category, the brand catalog, a search query or a shop suggestion.
 */
package store.panda.client.presentation.screens.categories;

import java.util.List;

import store.panda.client.data.model.Category;
import store.panda.client.data.model.Shop;
import store.panda.client.presentation.base.MvpView;

public interface CategoriesView extends MvpView {

    void showProgressView();

    void showRestrictedCategory(Category category);

    void showSelectedCategory(Category category);

    void showRootCategories();

    void showErrorView();

    void showCategories(boolean rootLevel, List<SearchDashboardItem<?>> items);

    void openBrandCatalog();

    void showSearchQuery(String query);

    void showSuggestion(Shop shop);

    void showCategory(Category category);
}
