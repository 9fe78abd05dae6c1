/*
 * Base activity for a paged full-screen photo viewer: it wires a FullScreenImageAdapter into a
 * pager, switches between normal and immersive system UI, and closes itself with a slide-and-fade
 * animation on a downward swipe or the home button. Subclasses must have fullScreenImageAdapter
 * assigned by the time this onCreate reads it, then call setViewPager and
 * setSwipeableViewContainer, and optionally setActionBarAnimation and setImageSize. showPhotos
 * fills the pager and reports the shown page through onImageSelected.
 */
package store.panda.client.presentation.screens.pictureviewer.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.MenuItem
import android.view.View

import ru.pandao.client.R

import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.pictureviewer.FullScreenImageAdapter
import store.panda.client.presentation.screens.pictureviewer.HackyViewPager
import store.panda.client.presentation.screens.pictureviewer.ImageInteractionListener
import store.panda.client.presentation.util.ImageUrlHelper

abstract class BaseFullScreenImageViewActivity : BaseDaggerActivity(), PhotoPagerView, ImageInteractionListener {

    /**
     * SYSTEM_UI_FLAG_IMMERSIVE keeps the hidden bars hidden until the user swipes in from an edge.
     */
    protected val FULL_SCREEN_MODE_UI_VISIBILITY = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE

    /**
     * Normal mode keeps the three layout flags used in fullscreen, so content is always laid out
     * behind the bars and does not jump when they appear or hide.
     */
    protected val NORMAL_MODE_UI_VISIBILITY = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    private var swipeableViewContainer: View? = null

    /**
     * -1 means no status-bar end color; since opaque white is also -1 as an ARGB int, that color
     * cannot be requested.
     */
    private var endAnimationColor: Int = -1

    protected lateinit var fullScreenImageAdapter: FullScreenImageAdapter

    private var viewPagerFullScreen: HackyViewPager? = null

    protected fun fullscreenModeActive(): Boolean {
        return window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lateinit adapter throws UninitializedPropertyAccessException unless it was
        // assigned by the time super.onCreate returns.
        fullScreenImageAdapter.listener = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.true_black)
        }
        window.decorView.systemUiVisibility = NORMAL_MODE_UI_VISIBILITY
    }

    override fun onImageSwiped() {
        // With no swipeable container set, neither a swipe nor the home button closes the screen.
        swipeableViewContainer?.let { swipeableViewContainer ->
            val heightPixels = resources.displayMetrics.heightPixels.toFloat()
            val viewRoot = window.decorView.rootView
            // Animates the container's absolute Y to the screen height, moving its top edge to the
            // bottom of the display while the whole window fades out.
            val translationY = ObjectAnimator.ofFloat(swipeableViewContainer, View.Y, heightPixels)
            val alphaAnimation = ObjectAnimator.ofFloat(viewRoot, View.ALPHA, 0f)
            AnimatorSet().apply {
                playTogether(translationY, alphaAnimation)
                duration = 300
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        finish()
                        // Passing 0, 0 suppresses the default exit transition, so the slide-out is
                        // the only visible animation.
                        overridePendingTransition(0, 0)
                    }
                })
                // The status bar color can only be set from Lollipop on; it is interpolated in
                // ARGB space from the current color to endAnimationColor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && endAnimationColor != -1) {
                    val startColor = window.statusBarColor
                    val colorAnimation = ValueAnimator().apply {
                        setObjectValues(startColor, endAnimationColor)
                        setEvaluator(ArgbEvaluator())
                    }

                    colorAnimation.addUpdateListener { valueAnimator -> window.statusBarColor = valueAnimator.animatedValue as Int }

                    play(colorAnimation)
                }
                start()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onImageSwiped()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    protected fun setActionBarAnimation(endAnimationColor: Int) {
        this.endAnimationColor = endAnimationColor
    }

    protected fun setSwipeableViewContainer(swipeableViewContainer: View) {
        this.swipeableViewContainer = swipeableViewContainer
    }

    protected fun setImageSize(imageSize: ImageUrlHelper.ImageSize) {
        this.fullScreenImageAdapter.imageSize = imageSize
    }

    protected fun setViewPager(viewPager: HackyViewPager) {
        // Keeps two pages on each side of the current one alive, so nearby images are not
        // re-inflated and reloaded while paging.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = fullScreenImageAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onImageSelected(position)
            }
        })
        viewPagerFullScreen = viewPager
    }

    override fun showPhotos(position: Int, photos: List<String>) {
        fullScreenImageAdapter.setPhotos(photos)
        viewPagerFullScreen?.currentItem = position
        // onPageSelected does not fire when position equals the current item, such as 0 on first
        // load, so it is called directly; when the page does change, subclasses get the same
        // position twice.
        onImageSelected(position)
    }

    override fun switchFullscreenMode() {
        if (!fullscreenModeActive()) {
            supportActionBar?.hide()
            window.decorView.systemUiVisibility = FULL_SCREEN_MODE_UI_VISIBILITY
        } else {
            supportActionBar?.show()
            window.decorView.systemUiVisibility = NORMAL_MODE_UI_VISIBILITY
        }
    }

    abstract fun onImageSelected(position: Int)

}
