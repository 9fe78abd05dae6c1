/*
 * Callback for a changed search query or a changed price range.
 */
package store.panda.client.presentation.screens.filters.listeners;

public interface FilterSearchListener {
    void onQueryChanged(String query);

    void onPriceRangeChanged(float minPrice, float maxPrice);
}
