package store.panda.client.mapper

import store.panda.client.data.model.Review
import store.panda.client.presentation.screens.reviews.common.ReviewLikeItem
import store.panda.client.presentation.screens.reviews.common.ReviewListItem

class ReviewItemMapper : AbstractMapper<Review, ReviewListItem>() {

    override fun map(value: Review): ReviewLikeItem {
        // Newly mapped reviews start with no like or dislike animation pending.
        return ReviewLikeItem(value, animateLike = false, animateDislike = false)
    }
}
