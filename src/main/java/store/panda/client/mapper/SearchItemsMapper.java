/*
 * Turns search suggestion data into the rows of the search screen's list. buildSearchItems makes
 * the history or popular sections shown before a query is typed, and buildQueryItems wraps the
 * hints for a typed query. Each call returns a new list that is empty when there is nothing to
 * show. The only state kept between calls is the context used for titles.
 */
package store.panda.client.mapper;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.ProductSummary;
import store.panda.client.data.model.SearchSuggestions;
import store.panda.client.presentation.screens.search.adapter.items.HintsItem;
import store.panda.client.presentation.screens.search.adapter.items.LastProductsItem;
import store.panda.client.presentation.screens.search.adapter.items.LastQueriesItem;
import store.panda.client.presentation.screens.search.adapter.items.PopularQueriesItem;
import store.panda.client.presentation.screens.search.adapter.items.SearchItem;

public class SearchItemsMapper {

    /**
     * Read only to look up the localized section titles.
     */
    private final Context context;

    public SearchItemsMapper(Context context) {
        this.context = context;
    }

    /**
     * The order is last viewed products, then recent queries. Popular queries appear only when
     * both of those are null or empty, so they never mix with personal history.
     */
    public List<SearchItem> buildSearchItems(SearchSuggestions suggestions) {
        List<SearchItem> searchItems = new ArrayList<>();
        // suggestions must not be null; only its three lists may be null.
        List<ProductSummary> lastViewedProducts = suggestions.getProducts();
        if (lastViewedProducts != null && !lastViewedProducts.isEmpty()) {
            searchItems.add(new LastProductsItem(lastViewedProducts));
        }
        List<String> lastSearchQueries = suggestions.getLastQueries();
        if (lastSearchQueries != null && !lastSearchQueries.isEmpty()) {
            searchItems.add(new LastQueriesItem(lastSearchQueries, context.getString(R.string.catalog_search_you_recently_searched)));
        }
        // Example: no products, recent queries ["shoes"] and popular ["bags"] give one
        // LastQueriesItem. With no products and no recent queries, the same input gives one
        // PopularQueriesItem instead.
        if (searchItems.isEmpty()) {
            List<String> popularQueries = suggestions.getPopularQueries();
            if (popularQueries != null && !popularQueries.isEmpty()) {
                searchItems.add(new PopularQueriesItem(popularQueries, context.getString(R.string.search_popular_queries_title)));
            }
        }
        return searchItems;
    }

    /**
     * Null or empty queries give an empty list; otherwise a single item holds all the hints.
     */
    public List<SearchItem> buildQueryItems(List<String> queries) {
        List<SearchItem> searchItems = new ArrayList<>();
        if (queries != null && !queries.isEmpty()) {
            searchItems.add(new HintsItem(queries));
        }
        return searchItems;
    }
}
