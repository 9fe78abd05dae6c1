/*
 * Banner feed item with a title, image, background and redirect link.
 */
package store.panda.client.data.model

data class RedirectBanner(
    val title: String,
    val image: String,
    val background: String,
    val redirectLink: String
) : FeedItem
