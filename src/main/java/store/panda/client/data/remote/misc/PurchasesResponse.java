/*
 * One page of purchases with offset and total counters. The ints read as 0 when absent, and the
 * list getter may return null.
 */
package store.panda.client.data.remote.misc;

import java.util.List;

import store.panda.client.data.model.Purchase;

public class PurchasesResponse {
    private int offset;
    private List<Purchase> purchases;
    private int total;

    public int getOffset() {
        return offset;
    }

    public List<Purchase> getPurchases() {
        return purchases;
    }

    public int getTotal() {
        return total;
    }
}
