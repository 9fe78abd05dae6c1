package store.panda.client.data.model

/**
 * Binds Insertion to ProductReview and adds no members of its own.
 */
class ProductReviewResponse : Insertion<ProductReview>()
