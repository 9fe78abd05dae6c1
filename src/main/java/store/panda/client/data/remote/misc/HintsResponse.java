/*
 * Response body with hint strings. The getter returns an empty list when the field is absent or
 * null.
 */
package store.panda.client.data.remote.misc;

import java.util.Collections;
import java.util.List;

public class HintsResponse {
    private List<String> hints;

    public List<String> getHints() {
        return hints == null ? Collections.<String>emptyList() : hints;
    }
}
