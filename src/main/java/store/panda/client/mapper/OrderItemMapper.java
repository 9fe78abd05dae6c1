/*
 * Builds a ReviewEntity for one ordered product by copying its id, title, image, total price and
 * order id, and stores the rating as a whole-number score.
 */
package store.panda.client.mapper;

import store.panda.client.data.model.OrderProduct;
import store.panda.client.state.entity.ReviewEntity;

/**
 * Order summary to review item mapper
 */
public class OrderItemMapper {
    public static ReviewEntity createItem(OrderProduct item, float rating) {
        ReviewEntity.ReviewEntityBuilder builder = new ReviewEntity.ReviewEntityBuilder();
        // Math.round on a float rounds to the nearest int with halves going up: 4.5 becomes 5 and
        // 4.4 becomes 4.
        builder.withScore(Math.round(rating));
        builder.withProductId(item.getProductId());
        builder.withProductTitle(item.getProductTitle());
        builder.withProductImage(item.getProductImage());
        builder.withProductTotalPrice(item.getProductTotalPrice());
        builder.withOrderId(item.getOrderId());
        return builder.build();
    }
}
