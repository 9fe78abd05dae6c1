/*
 * Holds one page of search results with its offset, total and query metadata; both list getters
 * substitute an empty list for a missing value, so neither returns null.
 */
package store.panda.client.data.remote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import store.panda.client.data.model.Category;

public abstract class SearchResult<T> {

    private List<T> list;
    private List<Category> searchCategories;
    private int offset;
    private int total;
    private int shuffle;
    private String qId;
    private String qpId;
    private String realQuery;


    public List<T> getList() {
        // A missing list yields a fresh mutable ArrayList on each call, so items added to it are
        // not kept, unlike the immutable empty list from getSearchCategories.
        return list == null ? new ArrayList<>() : list;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotal() {
        return total;
    }

    public Integer getShuffle() {
        return shuffle;
    }

    public String getQid() {
        return qId;
    }

    public String getQpId() {
        return qpId;
    }

    public String getRealQuery() {
        return realQuery;
    }

    public List<Category> getSearchCategories() {
        return searchCategories == null ? Collections.emptyList() : searchCategories;
    }
}
