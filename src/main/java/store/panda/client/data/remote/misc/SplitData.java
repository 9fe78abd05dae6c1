/*
 * Response body holding one long split value, 0 when absent.
 */
package store.panda.client.data.remote.misc;

public class SplitData {
    private long split;

    public long getSplit() {
        return split;
    }
}
