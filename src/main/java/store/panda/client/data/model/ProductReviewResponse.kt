package store.panda.client.data.model

/**
 * Binds BaseResponse to ProductReview and adds no members of its own.
 */
class ProductReviewResponse : BaseResponse<ProductReview>()
