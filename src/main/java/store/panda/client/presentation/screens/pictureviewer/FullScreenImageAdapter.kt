/*
 * Supplies a ViewPager with one zoomable PhotoView page per image URL, inflating each page on
 * demand and loading its image at the current imageSize. Taps and qualifying downward flings on
 * any page go to the optional listener, which the hosting activity uses to react or dismiss the
 * viewer. Set imageSize before pages are created, since pages already built keep the size they
 * were loaded with.
 */
package store.panda.client.presentation.screens.pictureviewer

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.github.chrisbanes.photoview.OnSingleFlingListener
import com.github.chrisbanes.photoview.PhotoView

import ru.pandao.client.R

import store.panda.client.presentation.util.ImageLoader
import store.panda.client.presentation.util.ImageUrlHelper

class FullScreenImageAdapter : PagerAdapter() {

    var listener: ImageInteractionListener? = null
    private var photoUrls: List<String> = ArrayList()
    val photos: List<String>
        get() = photoUrls

    var imageSize = ImageUrlHelper.ImageSize.ORIGINAL

    fun setPhotos(photos: List<String>) {
        // toMutableList makes a new list, so later edits to the caller's list do not reach the
        // adapter; notifyDataSetChanged makes the pager read getCount again.
        photoUrls = photos.toMutableList()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return photos.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context)
                .inflate(R.layout.layout_fullscreen_image, container, false)
        val photoView = view.findViewById<PhotoView>(R.id.imageViewDisplay)
        attachClickListener(photoView)
        attachSwipeListener(photoView)

        ImageLoader.loadResized(photoView, photos[position], imageSize)

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    private fun attachClickListener(photoView: PhotoView) {
        photoView.attacher.setOnClickListener {
            listener?.onImageClicked()
        }
    }

    private fun attachSwipeListener(photoView: PhotoView) {
        val dpi = photoView.context.resources.displayMetrics.densityDpi
        // Converts 120 and 150 dp to pixels: at 480 dpi a fling must travel more than 360 px
        // vertically at more than 450 px/s.
        val swipeMinDistance = (120 * dpi / 160.0f).toInt()
        val swipeThresholdVelocity = (150 * dpi / 160.0f).toInt()
        photoView.attacher.setOnSingleFlingListener(object : OnSingleFlingListener {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                if (e1 != null && e2 != null) {
                    val diffY = e2.y - e1.y
                    val diffX = e2.x - e1.x
                    // Only a mostly vertical, downward fling counts (screen y grows downward, so
                    // diffY > 0); any other fling returns false.
                    if (Math.abs(diffY) > Math.abs(diffX) &&
                            Math.abs(diffY) > swipeMinDistance &&
                            Math.abs(velocityY) > swipeThresholdVelocity &&
                            diffY > 0) {
                        listener?.onImageSwiped()
                        return true
                    }
                }
                return false
            }
        })
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key, so identity is enough here and
        // destroyItem can cast the key back to View.
        return view === `object`
    }
}
