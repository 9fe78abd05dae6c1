/*
 * One page of review wrappers, with an offset and a total count.
 */
package store.panda.client.data.model;

import java.util.ArrayList;
import java.util.List;

public class ReviewsPage {

    private int offset;

    private int total;

    private List<ReviewWrapper> reviews;

    public ReviewsPage() {
    }

    public int getOffset() {
        return offset;
    }

    public List<ReviewWrapper> getReviews() {
        // A missing list yields a fresh empty list that is not stored, so any items added to it
        // are not kept.
        if (reviews == null) {
            return new ArrayList<>();
        }
        return reviews;
    }

    public int getTotal() {
        return total;
    }

    /**
     * This constructor leaves offset and total at 0.
     */
    public ReviewsPage(List<ReviewWrapper> reviews) {
        this.reviews = reviews;
    }
}
