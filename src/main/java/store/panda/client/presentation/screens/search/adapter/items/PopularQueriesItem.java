/*
 * Pairs a title with a list of query strings under the POPULAR_QUERIES type, so SearchAdapter
 * binds it to PopularQueriesViewHolder. Both values are stored as given, without copying.
 */
package store.panda.client.presentation.screens.search.adapter.items;

import java.util.List;

public class PopularQueriesItem extends SearchItem {

    private final List<String> queries;
    private final String title;

    public PopularQueriesItem(List<String> queries, String title) {
        super(POPULAR_QUERIES);
        this.queries = queries;
        this.title = title;
    }

    public List<String> getQueries() {
        return queries;
    }

    public String getTitle() {
        return title;
    }
}
