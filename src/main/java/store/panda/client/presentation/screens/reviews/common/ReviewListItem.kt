package store.panda.client.presentation.screens.reviews.common

abstract class ReviewListItem(val type: Int) {

    // View types of the review list items
    companion object {
        /**
         * View types; each subclass passes one, and values must stay distinct.
         */
        const val TYPE_REVIEW = 0
        const val TYPE_FUTURE_REVIEW = 1
        const val TYPE_MY_REVIEW = 3
        const val TYPE_CHANGE_REVIEW_INFO = 4
    }
}
