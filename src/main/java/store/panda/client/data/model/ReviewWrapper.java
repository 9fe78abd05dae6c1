/*
 * Wraps either a published Review or an OrderProduct still awaiting review, with an int type
 * saying which one applies.
 */
package store.panda.client.data.model;

public class ReviewWrapper {

    /**
     * By their names, TYPE_REVIEW goes with publishedReview and TYPE_FUTURE_REVIEW with
     * futureReview. The constructor stores all three values as given without checking them.
     */
    public static final int TYPE_REVIEW = 1;
    public static final int TYPE_FUTURE_REVIEW = 0;

    private int type;

    private Review publishedReview;

    private OrderProduct futureReview;

    public ReviewWrapper(int type, Review publishedReview, OrderProduct futureReview) {
        this.type = type;
        this.publishedReview = publishedReview;
        this.futureReview = futureReview;
    }

    public OrderProduct getFutureReview() {
        return futureReview;
    }

    public Review getPublishedReview() {
        return publishedReview;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ReviewWrapper{" +
                "type=" + type +
                ", publishedReview=" + publishedReview +
                ", futureReview=" + futureReview +
                '}';
    }
}
