/*
 * Holds a video review's preview, link, duration text, author name and image, and creation date.
 */
package store.panda.client.data.model

import java.util.Date

data class VideoReview(val previewImage: String,
                       val url: String,
                       val duration: String,
                       val authorFullName: String,
                       val authorImage: String,
                       val createdDate: Date)
