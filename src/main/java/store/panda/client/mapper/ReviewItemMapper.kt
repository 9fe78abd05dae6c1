package store.panda.client.mapper

import store.panda.client.data.model.Review
import store.panda.client.presentation.screens.reviews.common.ReviewLikeItem
import store.panda.client.presentation.screens.reviews.common.ReviewListItem

class ReviewItemMapper : AbstractMapper<Review, ReviewListItem>() {

    override fun map(value: Review): ReviewLikeItem {
        // Newly mapped reviews start with setMaxLines and isMineReview both off.
        return ReviewLikeItem(value, setMaxLines = false, isMineReview = false)
    }
}
