/*
 * Callback for a tapped review photo, given along with every photo mapped to its review.
 */
package store.panda.client.presentation.screens.reviews.review

import java.util.LinkedHashMap
import store.panda.client.data.model.Review

interface ReviewPhotoListener {
    fun onReviewPhotoClicked(photo: String, photos: LinkedHashMap<String, Review>)
}
