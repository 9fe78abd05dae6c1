/*
 * Pairs a discussion with an order item; both getters return the stored references unchanged.
 */
package store.panda.client.data.model;

public class DiscussionWithProduct {

    private Discussion discussion;
    private OrderItem productItem;

    public Discussion getDiscussion() {
        return discussion;
    }

    public OrderItem getProductItem() {
        return productItem;
    }
}
