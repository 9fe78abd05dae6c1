/*
 * An immutable wrapper around a single int total that is set at construction.
 */
package store.panda.client.data.model;

public class TotalCount {
    private int total;

    public TotalCount(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}
