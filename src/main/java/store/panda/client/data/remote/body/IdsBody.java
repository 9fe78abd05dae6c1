/*
 * Carries a list of string ids for a request body.
 */
package store.panda.client.data.remote.body;

import java.util.ArrayList;
import java.util.List;

public class IdsBody {

    /**
     * The constructor always replaces this empty list with its argument, so getIds returns the
     * caller's list, or null if null was passed.
     */
    private List<String> ids =  new ArrayList<>();

    public IdsBody(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getIds() {
        return ids;
    }
}
