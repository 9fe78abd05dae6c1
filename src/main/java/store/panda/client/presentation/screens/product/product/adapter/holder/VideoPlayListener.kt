/*
 * Callback for a tap on a video review's play button; it passes the video URL and the product id.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder

interface VideoPlayListener {
    fun onPlayVideo(url: String, productId: String)
}
