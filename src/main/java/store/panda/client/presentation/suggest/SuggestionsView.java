/*
 * View that switches between the suggestions list and products for a query.
 */
package store.panda.client.presentation.suggest;

public interface SuggestionsView {

    void showSuggestions();

    void showProductsView(String query);
}
