/*
 * Wraps a list of FeaturedReviews as a single value.
 */
package store.panda.client.data.remote.misc

import store.panda.client.data.model.FeaturedReviews

data class FeaturedReviewsData(
        val list: List<FeaturedReviews>
)
