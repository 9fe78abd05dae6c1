/*
 * Response body wrapping one review, null when absent.
 */
package store.panda.client.data.remote.misc;

import store.panda.client.data.model.Review;

public class ReviewResponse {
    private Review review;

    public Review getReview() {
        return review;
    }
}
