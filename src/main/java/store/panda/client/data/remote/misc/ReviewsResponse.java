/*
 * One page of reviews. offset and total are boxed Integers and stay null when absent, while the
 * review getter returns a new empty list instead of null.
 */
package store.panda.client.data.remote.misc;

import java.util.ArrayList;
import java.util.List;

import store.panda.client.data.model.Review;

public class ReviewsResponse {
    private Integer offset;
    private List<Review> reviews;
    private Integer total;

    public Integer getOffset() {
        return offset;
    }

    public List<Review> getReviews() {
        return reviews == null ? new ArrayList<Review>() : reviews;
    }

    public Integer getTotal() {
        return total;
    }
}
