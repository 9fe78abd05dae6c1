package store.panda.client.repository

import rx.Observable
import store.panda.client.data.model.FeaturedReviews
import store.panda.client.data.model.Review
import store.panda.client.data.model.ReviewsPage
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.body.ProductReviewBody
import store.panda.client.data.remote.misc.PlaceholderResponse
import store.panda.client.data.remote.misc.ReviewFiltersData
import store.panda.client.data.remote.misc.ReviewsResponse
import store.panda.client.data.remote.params.FilterPageParams
import store.panda.client.data.remote.params.PageParams

/**
 * Review endpoints: writing, editing, voting, reporting and removing reviews, and loading the
 * review lists of a product, a shop and the user.
 */
class ReviewRepository(private val pandaoApiService: PandaApi) {

    fun createReview(productId: String, params: ProductReviewBody): Observable<Review> =
        pandaoApiService.createReview(productId, params).map { it.data!!.review }

    fun updateReview(reviewId: String, params: ProductReviewBody): Observable<Review> =
        pandaoApiService.editReview(reviewId, params).map { it.data!!.review }

    fun like(review: Review): Observable<Review> =
        pandaoApiService.likeReview(review.id).map { it.data!!.review }

    fun dislike(review: Review): Observable<Review> =
        pandaoApiService.dislikeReview(review.id).map { it.data!!.review }

    fun reportReview(review: Review, reason: String): Observable<Review> =
        pandaoApiService.reportReview(review.id, reason).map { it.data!!.review }

    fun removeReview(reviewId: String?): Observable<PlaceholderResponse> =
        pandaoApiService.deleteMyReview(reviewId).map { it.data }

    fun fetchFilters(): Observable<ReviewFiltersData> =
        pandaoApiService.reviewFilters.map { it.data }

    /**
     * Reviews of the product with this id.
     */
    fun fetchReviews(productId: String, params: FilterPageParams): Observable<ReviewsResponse> =
        pandaoApiService.getProductReviews(productId, params.build()).map { it.data }

    /**
     * Reviews of the shop with this id.
     */
    fun fetchPhotoReviews(shopId: String, params: FilterPageParams): Observable<ReviewsResponse> =
        pandaoApiService.getShopReviews(shopId, params.build()).map { it.data }

    /**
     * The user's own reviews, one page at a time.
     */
    fun getReviews(params: PageParams): Observable<ReviewsPage> =
        pandaoApiService.getMyReviews(params.build()).map { it.data }

    /**
     * The featured reviews shown on the product screen.
     */
    fun getReviews(productId: String): Observable<List<FeaturedReviews>> =
        pandaoApiService.getFeaturedReviews(productId).map { it.data!!.list }
}
