/*
 * Base for the query parameter classes, each of which turns its fields into a string map through
 * build.
 */
package store.panda.client.data.remote.params;

import java.util.HashMap;
import java.util.Map;

public abstract class QueryParams {

    /**
     * One map shared by every caller, so an entry put into it is seen by all users.
     */
    public static final Map<String, String> EMPTY = new HashMap<>();

    public abstract Map<String, String> build();
}
