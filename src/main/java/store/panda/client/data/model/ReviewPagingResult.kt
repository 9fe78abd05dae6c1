/*
 * One page of review list items, with the total count and page offset.
 */
package store.panda.client.data.model

import store.panda.client.presentation.screens.reviews.common.ReviewListItem

data class ReviewPagingResult(
    val list: List<ReviewListItem>,
    val total: Int,
    val offset: Int
)
