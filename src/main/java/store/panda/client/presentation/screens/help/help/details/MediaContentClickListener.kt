/*
 * Callback that receives the URL of a tapped image or video.
 */
package store.panda.client.presentation.screens.help.help.details

interface MediaContentClickListener{
    fun onImageClick(imageUrl: String)
    fun onVideoClick(videoUrl: String)
}
