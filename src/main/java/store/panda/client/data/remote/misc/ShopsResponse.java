/*
 * One page of shops. offset and total read as 0 when absent, and the shop getter returns a new
 * empty list instead of null.
 */
package store.panda.client.data.remote.misc;

import java.util.ArrayList;
import java.util.List;

import store.panda.client.data.model.Shop;

public class ShopsResponse {
    private List<Shop> shops;
    private int offset;
    private int total;

    public int getOffset() {
        return offset;
    }

    public List<Shop> getShops() {
        return shops == null ? new ArrayList<Shop>() : shops ;
    }

    public int getTotal() {
        return total;
    }
}
