/*
 * Base row of the search list. The type code fixed at construction drives both SearchAdapter's
 * choice of view holder and its casts on bind, so the four codes must stay distinct.
 */
package store.panda.client.presentation.screens.search.adapter.items;

public class SearchItem {

    public static final int LAST_PRODUCTS = 0;
    public static final int LAST_QUERIES = 1;
    public static final int POPULAR_QUERIES = 2;
    public static final int HINTS = 3;

    private final int type;

    public SearchItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
