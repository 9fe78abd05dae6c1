/*
 * Maps the response's reviews through the injected ReviewItemMapper via mapList and wraps them in
 * a ReviewPagingResult, with total and offset passed through unchanged.
 */
package store.panda.client.mapper

import store.panda.client.data.model.ReviewPagingResult
import store.panda.client.data.remote.misc.ReviewsResponse

class ReviewsResponseMapper(private val reviewMapper: ReviewItemMapper) : AbstractMapper<ReviewsResponse, ReviewPagingResult>() {

    override fun map(value: ReviewsResponse): ReviewPagingResult {
        val reviews = reviewMapper.mapList(value.reviews)
        return ReviewPagingResult(reviews, value.total, value.offset)
    }
}
