/*
 * Adds nothing to IdsBody except its own type, so the id list is stored and returned exactly as
 * IdsBody does.
 */
package store.panda.client.data.remote.body;

import java.util.List;

public class IdListRequestBody extends IdsBody {

    public IdListRequestBody(List<String> ids) {
        super(ids);
    }

}
