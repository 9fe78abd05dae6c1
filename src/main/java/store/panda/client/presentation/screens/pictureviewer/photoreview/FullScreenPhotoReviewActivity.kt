/*
 * Full-screen pager for review photos that shows each photo's review text beneath it.
 * createStartIntent stores the ordered photo-to-Review map as a key list plus the map itself, and
 * getPhotoReviews rebuilds the ordered map from both each time it is called. onCreate binds views,
 * hands them to the base activity and passes the start position and map to
 * FullScreenPhotoReviewPresenter. This activity is attached to that presenter as its
 * PhotoReviewView. Page changes send the index, count and map back to the presenter, and share
 * taps send the current photo and link.
 */
package store.panda.client.presentation.screens.pictureviewer.photoreview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.view.OnApplyWindowInsetsListener
import android.support.v4.view.ViewCompat
import android.support.v4.view.WindowInsetsCompat
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.Review
import store.panda.client.presentation.screens.pictureviewer.HackyViewPager
import store.panda.client.presentation.screens.pictureviewer.base.BaseMenuFullScreenImageViewActivity
import javax.inject.Inject

class FullScreenPhotoReviewActivity : BaseMenuFullScreenImageViewActivity(), PhotoReviewView {

    @Inject
    lateinit var fullScreenPhotoReviewPresenter: FullScreenPhotoReviewPresenter

    @BindView(R.id.toolbar_fullscreen)
    lateinit var toolbarFullScreen: Toolbar

    @BindView(R.id.fullscreen_pager)
    lateinit var viewPagerFullScreen: HackyViewPager

    @BindView(R.id.swipeable_gallery_view_container)
    lateinit var swipeableView: View

    @BindView(R.id.review_text_scroll_view)
    lateinit var scrollViewText: NestedScrollView

    @BindView(R.id.review_text)
    lateinit var textView: TextView

    @BindView(R.id.gallery_view_container)
    lateinit var viewContainer: View

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent().inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fullscreen_review_view)
        ButterKnife.bind(this)
        fullScreenPhotoReviewPresenter.attachView(this)
        val color = intent.getIntExtra(EXTRA_STATUS_BAR_COLOR, Color.WHITE)
        setActionBarAnimation(color)
        setViewPager(viewPagerFullScreen)
        setSwipeableViewContainer(swipeableView)
        setToolbar(toolbarFullScreen)

        // keep the toolbar and the text container clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content), object : OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
                // The top inset pads the toolbar and the bottom inset pads the text container. The
                // insets are returned as they are, not consumed.
                toolbarFullScreen.setPadding(0, insets.systemWindowInsetTop, 0, 0)
                viewContainer.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
                return insets
            }
        })

        // Position defaults to 0 when the extra is missing.
        fullScreenPhotoReviewPresenter.showPhotoReviews(intent.getIntExtra(EXTRA_POSITION, 0), getPhotoReviews())
    }

    override fun onImageClicked() = fullScreenPhotoReviewPresenter.toggleFullscreen()

    override fun onImageSelected(selectedImage: Int) {
        val strNumberSeparator = getString(R.string.number_separator)
        val imageCount = fullScreenImageAdapter.getCount()
        // getPhotoReviews keeps no cache, so the map is rebuilt from the intent on every page
        // change.
        fullScreenPhotoReviewPresenter.updatePhotoInfo(selectedImage, strNumberSeparator, imageCount, getPhotoReviews())
    }

    override fun onShareClicked() {
        val photoPaths = fullScreenImageAdapter.photos
        val index = viewPagerFullScreen.currentItem
        val productShareLink = intent.getStringExtra(PRODUCT_SHARE_LINK)
        fullScreenPhotoReviewPresenter.sharePhoto(photoPaths[index], productShareLink)
    }

    override fun showText(text: String) {
        // Scroll jumps back to the top only when the text differs, so showing the same review
        // again keeps the reader's place.
        if (textView.text != text) scrollViewText.scrollTo(0, 0)
        textView.text = text
    }

    override fun switchFullscreenMode() {
        super.switchFullscreenMode()
        // Runs after the base toggle, so the container is visible outside fullscreen mode and gone
        // inside it.
        viewContainer.visibility = if (!fullscreenModeActive()) View.VISIBLE else View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    private fun getPhotoReviews(): LinkedHashMap<String, Review> {
        // The map extra is read back only as a plain Map, so this key list supplies the order.
        val keys: ArrayList<String> = intent.getStringArrayListExtra(EXTRA_PHOTOS)
        val photoReviews = (intent.getSerializableExtra(EXTRA_PHOTO_REVIEWS)) as Map<String, Review>

        // Pairs each key with its review in list order: keys [a, b] give a linked map a then b.
        // The !! throws if a key has no review, while createStartIntent takes the keys from the
        // same map.
        return linkedMapOf(*keys.map { Pair(it, photoReviews[it]!!) }.toTypedArray())
    }

    companion object {
        private const val EXTRA_PHOTOS = "photos"
        private const val EXTRA_PHOTO_REVIEWS = "photo reviews"
        private const val EXTRA_POSITION = "position"
        private const val PRODUCT_SHARE_LINK = "product share link"
        private const val EXTRA_STATUS_BAR_COLOR = "status bar color"

        @JvmStatic
        @JvmOverloads
        fun createStartIntent(context: Context, photoReviews: LinkedHashMap<String, Review>, startPosition: Int, productShareLink: String? = null): Intent {
            val intent = Intent(context, FullScreenPhotoReviewActivity::class.java)
            // Keys are saved as a separate list to keep the map's iteration order.
            intent.putStringArrayListExtra(EXTRA_PHOTOS, ArrayList(photoReviews.keys))
            intent.putExtra(EXTRA_PHOTO_REVIEWS, photoReviews)
            intent.putExtra(EXTRA_POSITION, startPosition)
            intent.putExtra(PRODUCT_SHARE_LINK, productShareLink)
            // The color is added only from Lollipop on and only for an Activity caller. Otherwise
            // onCreate falls back to white.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context is Activity) {
                val window = context.window
                intent.putExtra(EXTRA_STATUS_BAR_COLOR, window.statusBarColor)
            }
            return intent
        }
    }
}
