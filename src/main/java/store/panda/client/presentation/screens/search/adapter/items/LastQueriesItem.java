/*
 * Pairs a title with a list of query strings under the LAST_QUERIES type, so SearchAdapter binds
 * it to LastQueriesViewHolder. Both values are stored as given, without copying.
 */
package store.panda.client.presentation.screens.search.adapter.items;

import java.util.List;

public class LastQueriesItem extends SearchItem {

    private final List<String> queries;
    private final String title;

    public LastQueriesItem(List<String> queries, String title) {
        super(LAST_QUERIES);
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
