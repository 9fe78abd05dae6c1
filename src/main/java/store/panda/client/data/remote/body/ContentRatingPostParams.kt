/*
 * Holds a content rating whose status defaults to accepted.
 */
package store.panda.client.data.remote.body

data class ContentRatingPostParams @JvmOverloads constructor(
        val contentRating: Int,
        val status: String = "accepted"
)
