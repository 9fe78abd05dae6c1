package store.panda.client.data.remote.misc;

import java.util.List;

import store.panda.client.data.model.Product2;

/**
 * getList returns null when the list was never set.
 */
public class ListResponse {
    private List<Product2> list;

    public List<Product2> getList() {
        return list;
    }
}
