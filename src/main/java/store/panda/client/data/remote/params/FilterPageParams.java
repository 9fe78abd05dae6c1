/*
 * Builds limit, offset and filter request parameters into a new map, leaving out whichever is
 * null.
 */
package store.panda.client.data.remote.params;

import java.util.HashMap;
import java.util.Map;

public class FilterPageParams extends QueryParams {

    private static final String LIMIT = "limit";
    private static final String OFFSET = "offset";
    private static final String FILTER = "filter";

    private Integer limit;
    private Integer offset;
    private String filter;

    @Override
    public Map<String, String> build() {
        Map<String, String> result = new HashMap<>();

        if (limit != null) result.put(LIMIT, String.valueOf(limit));
        if (offset != null) result.put(OFFSET, String.valueOf(offset));
        // The filter string is sent exactly as given, with no escaping and no braces added, unlike
        // the filter value that CatalogParams assembles.
        if (filter != null) result.put(FILTER, filter);

        return result;
    }

    public FilterPageParams filter(String filter) {
        this.filter = filter;
        return this;
    }

    /**
     * Takes a boxed Integer, so passing null removes a value set earlier.
     */
    public FilterPageParams limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public FilterPageParams offset(Integer offset) {
        this.offset = offset;
        return this;
    }
}
