/*
 * Produces only limit and offset query parameters, each present only when set. For example,
 * limit(20) alone gives {limit=20}, and each build returns a new map that the caller may change
 * freely.
 */
package store.panda.client.data.remote.params;

import java.util.HashMap;
import java.util.Map;

public class PageParams extends QueryParams {

    private Integer limit;
    private Integer offset;

    @Override
    public Map<String, String> build() {
        Map<String, String> result = new HashMap<>();
        if (limit != null) result.put("limit", String.valueOf(limit));
        if (offset != null) result.put("offset", String.valueOf(offset));
        return result;
    }

    public PageParams limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public PageParams offset(Integer offset) {
        this.offset = offset;
        return this;
    }
}
