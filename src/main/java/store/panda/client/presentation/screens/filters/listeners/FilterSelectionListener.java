/*
 * Callback that receives the Category picked in a filter list.
 */
package store.panda.client.presentation.screens.filters.listeners;

import store.panda.client.data.model.Category;

public interface FilterSelectionListener {
    void onFilterSelected(Category category);
}
