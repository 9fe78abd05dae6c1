/*
 * Response body wrapping one Counters object, null when absent.
 */
package store.panda.client.data.remote.misc;

import store.panda.client.data.model.Counters;

public class CountersResponse{
    private Counters counters;

    public Counters getCounters() {
        return counters;
    }
}
