/*
 * One page of discussions with their products. offset and total are plain ints, so absent values
 * read as 0, and the list getter returns an empty list instead of null.
 */
package store.panda.client.data.remote.misc;

import java.util.Collections;
import java.util.List;

import store.panda.client.data.model.DiscussionWithProduct;

public class DiscussionsResponse {
    private List<DiscussionWithProduct> discussions;
    private int offset;
    private int total;

    public List<DiscussionWithProduct> getDiscussions() {
        return discussions == null ? Collections.<DiscussionWithProduct>emptyList() : discussions;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotal() {
        return total;
    }
}
