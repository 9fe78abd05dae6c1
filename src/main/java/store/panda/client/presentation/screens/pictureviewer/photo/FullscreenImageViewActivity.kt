/*
 * Full-screen pager for a list of photo strings. Callers build its Intent with createStartIntent,
 * which stores the photos, start index, optional image size and share link, and the caller's
 * status bar color. onCreate reads these back, hands the bound pager and toolbar to the base
 * activity and passes the list to FullScreenImageViewPresenter, attached with this activity as its
 * view. Image taps, page selection and share taps from the base class are forwarded to that
 * presenter.
 */
package store.panda.client.presentation.screens.pictureviewer.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.screens.pictureviewer.HackyViewPager
import store.panda.client.presentation.screens.pictureviewer.base.BaseMenuFullScreenImageViewActivity
import store.panda.client.presentation.util.ImageUrlHelper
import javax.inject.Inject

class FullscreenImageViewActivity : BaseMenuFullScreenImageViewActivity() {

    @Inject
    lateinit var fullScreenImageViewPresenter: FullScreenImageViewPresenter

    @BindView(R.id.toolbar_fullscreen)
    lateinit var toolbarFullScreen: Toolbar

    @BindView(R.id.fullscreen_pager)
    lateinit var viewPagerFullScreen: HackyViewPager

    /**
     * Injection comes first so the presenter exists for attachView. The base-class setters must
     * follow setContentView and ButterKnife.bind, since they receive the bound lateinit views. An
     * image size extra is applied only when present and of type ImageSize.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_view)
        ButterKnife.bind(this)
        fullScreenImageViewPresenter.attachView(this)
        // Falls back to white when createStartIntent left the color out, that is, when the caller
        // was not an Activity or ran below Lollipop.
        val color = intent.getIntExtra(EXTRA_STATUS_BAR_COLOR, Color.WHITE)
        setActionBarAnimation(color)
        setViewPager(viewPagerFullScreen)
        setSwipeableViewContainer(viewPagerFullScreen)
        setToolbar(toolbarFullScreen)
        (intent.getSerializableExtra(IMAGE_SIZE) as? ImageUrlHelper.ImageSize)?.let { setImageSize(it) }
        val startPosition = intent.getIntExtra(EXTRA_START_POSITION, 0)
        val photos = intent.getStringArrayListExtra(EXTRA_PHOTOS_LIST)
        fullScreenImageViewPresenter.showPhotos(startPosition, photos)
    }

    override fun onImageClicked() = fullScreenImageViewPresenter.toggleFullscreen()

    /**
     * The count is read from the adapter, so the title matches what the pager holds.
     */
    override fun onImageSelected(selectedImage: Int) {
        val strNumberSeparator = getString(R.string.number_separator)
        val imageCount = fullScreenImageAdapter.getCount()
        fullScreenImageViewPresenter.showPageTitle(selectedImage, strNumberSeparator, imageCount)
    }

    /**
     * Shares the photo on the pager's current page. The link is null when the intent carried none,
     * and the presenter then shares the photo alone.
     */
    override fun onShareClicked() {
        val photoPaths = fullScreenImageAdapter.photos
        val index = viewPagerFullScreen.currentItem
        val productShareLink = intent.getStringExtra(PRODUCT_SHARE_LINK)
        fullScreenImageViewPresenter.sharePhoto(photoPaths[index], productShareLink)
    }

    companion object {
        private const val EXTRA_PHOTOS_LIST = "ru.handh.jin.EXTRA.photos"
        private const val EXTRA_START_POSITION = "ru.handh.jin.EXTRA.start.position"
        private const val IMAGE_SIZE = "image size"
        private const val PRODUCT_SHARE_LINK = "product share link"
        private const val EXTRA_STATUS_BAR_COLOR = "status bar color"

        @JvmStatic
        @JvmOverloads
        fun createStartIntent(context: Context, photo: String, productShareLink: String? = null, imageSize: ImageUrlHelper.ImageSize? = null): Intent =
                createStartIntent(context, listOf(photo), startPosition = 0, productShareLink = productShareLink, imageSize = imageSize)

        @JvmStatic
        @JvmOverloads
        fun createStartIntent(context: Context, photos: List<String>, startPosition: Int, productShareLink: String? = null, imageSize: ImageUrlHelper.ImageSize? = null): Intent {
            val intent = Intent(context, FullscreenImageViewActivity::class.java)
            // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
            intent.putStringArrayListExtra(EXTRA_PHOTOS_LIST, ArrayList(photos))
            intent.putExtra(EXTRA_START_POSITION, startPosition)
            // A null size or link is still put. Reading it back yields null, which onCreate and
            // onShareClicked both accept.
            intent.putExtra(IMAGE_SIZE, imageSize)
            intent.putExtra(PRODUCT_SHARE_LINK, productShareLink)
            // statusBarColor is only read from Lollipop on and only from an Activity's window.
            // Otherwise the extra is left out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context is Activity) {
                val window = context.window
                intent.putExtra(EXTRA_STATUS_BAR_COLOR, window.statusBarColor)
            }
            return intent
        }
    }
}
