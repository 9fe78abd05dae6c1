/*
 * Builds limit, offset and status query parameters into a new map, skipping any that are null.
 */
package store.panda.client.data.remote.params;

import java.util.HashMap;
import java.util.Map;

public class StatusPageParams extends QueryParams {

    public static final String STATUS = "status";
    /**
     * Suggested status values, but the status setter accepts any string, including ones other than
     * these two.
     */
    public static final String STATUS_ACTIVE = "active";
    public static final String STATUS_ALL = "all";

    private static final String LIMIT = "limit";
    private static final String OFFSET = "offset";

    private Integer limit;
    private Integer offset;
    private String status;

    @Override
    public Map<String, String> build() {
        Map<String, String> result = new HashMap<>();

        if (limit != null) result.put(LIMIT, String.valueOf(limit));
        if (offset != null) result.put(OFFSET, String.valueOf(offset));
        if (status != null) result.put(STATUS, status);

        return result;
    }

    public StatusPageParams limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public StatusPageParams offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    /**
     * Passing null clears the status, so build leaves out the status key.
     */
    public StatusPageParams status(String status) {
        this.status = status;
        return this;
    }
}
