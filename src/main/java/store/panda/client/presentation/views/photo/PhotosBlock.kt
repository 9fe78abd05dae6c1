/*
 * A compound view that inflates a header button above a photo grid and keeps the grid's photos in
 * a PhotosAdapter. setUpAdapter must run before any photo is added; until then every adapter call
 * is a no-op and getPhotoCount returns 0. Adding the first photo calls show and removing the last
 * calls hide, but both animate only when the wrapHeight attribute is set. The adapter gets the
 * PhotoAddClickListener value held when setUpAdapter runs, so set the listener first. The header
 * button reads the listener only when it is clicked.
 */
package store.panda.client.presentation.views.photo

import android.content.Context
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.LinearSnapHelper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.analytics.Analytics
import store.panda.client.animation.HeightAnimation
import store.panda.client.presentation.screens.discussions.create.upload.UploadTracker
import store.panda.client.presentation.screens.product.product.view.ProductHeaderButton
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.photo.holder.PhotosViewHolder

/**
 * Is used for adding, deleting and showing selected photos.
 */
class PhotosBlock(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.productHeaderButton)
    lateinit var productHeaderButton: ProductHeaderButton

    @BindView(R.id.recyclerViewAddPhotos)
    lateinit var recyclerViewAddPhotos: RecyclerView

    var title: String? = null
    /**
     * Read from styleable index 2 with a default of 1, but only when attrs are given; a block
     * built in code keeps 0. setUpAdapter applies it to the adapter after the maxPhotos
     * constructor argument.
     */
    private var photoLimit: Int = 0
    /**
     * Read from styleable index 0. When false, show and hide return at once and setUpAdapter
     * leaves the grid at WRAP_CONTENT height.
     */
    private var wrapHeight: Boolean = false
    private var photosAdapter: PhotosAdapter? = null
    private var photoAddClickListener: PhotoAddClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Counts the adapter's photo URLs, or 0 when no adapter exists yet.
     */
    fun getPhotoCount() = photosAdapter?.getPhotoUrls()?.count() ?: 0

    /**
     * Takes the last path segment of each remote URL and drops URLs that have none; for example,
     * "/uploads/x.jpg" gives "x.jpg".
     */
    fun getPhotoFileNames() = photosAdapter?.remoteUrls
            ?.mapNotNull { Uri.parse(it).lastPathSegment }
            ?: emptyList()

    /**
     * A null or empty list does nothing. The empty check runs before adding, so the show animation
     * plays only on the change from no photos to some.
     */
    fun addPhotos(uri: List<String>?) {
        if (uri.isNullOrEmpty().not()) {
            if (photosAdapter?.getPhotoUrls().isNullOrEmpty()) {
                show()
            }
            uri?.forEach {
                photosAdapter?.addPhoto(it)
            }
        }
    }

    fun setOnPhotoAddClickListener(listener: PhotoAddClickListener) {
        photoAddClickListener = listener
    }

    /**
     * Builds the adapter, attaches it to the grid and applies the XML photo limit. The close
     * handler removes the photo from the upload tracker before updating the adapter.
     */
    fun setUpAdapter(uploadTracker: UploadTracker, maxPhotos: Int) {
        photosAdapter = PhotosAdapter(photoAddClickListener, object : PhotosViewHolder.PhotoActionListener {
            override fun onCloseClick(photo: String) {
                uploadTracker.remove(photo)
                photosAdapter?.let {
                    it.addUploadedPhoto(photo)
                    // After the adapter call, no remaining photos collapses the grid again.
                    if (it.getPhotoUrls().isNullOrEmpty()) {
                        hide()
                    }
                }

                //analytics
                Analytics.trackPlainEvent(Analytics.AnalyticsEventType.REVIEW_REMOVE_PHOTO)
            }

            override fun onPhotoClick(photo: String) {
            }
        }, maxPhotos, uploadTracker)

        UiUtils.setupGrid(recyclerViewAddPhotos, 3, 8)
        recyclerViewAddPhotos.adapter = photosAdapter
        LinearSnapHelper().attachToRecyclerView(recyclerViewAddPhotos)
        photosAdapter?.setMaxPhotos(photoLimit)
        // Without wrapHeight the grid sizes to its content and is never animated, so it needs no
        // fixed height.
        if (!wrapHeight) {
            val layoutParams = recyclerViewAddPhotos.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerViewAddPhotos.layoutParams = layoutParams
        }
    }

    /**
     * Same show-on-first-photo rule as addPhotos, for a single Uri stored as its string form.
     */
    fun addPhoto(uri: Uri) {
        if (photosAdapter?.getPhotoUrls().isNullOrEmpty())
            show()
        photosAdapter?.addPhoto(uri.toString())
    }

    /**
     * Styleable values are read by position: 0 is wrapHeight, 1 is the header title resource, 2 is
     * the photo limit, and 3 adds the required mark.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflate(this.context, R.layout.view_photos_block, this)
        ButterKnife.bind(this)

        attrs?.let {
            val inputArray = context.theme.obtainStyledAttributes(
                    it,
                    R.styleable.PhotosBlock,
                    defStyleAttr,
                    0
            )
            try {
                // A block with no title attribute hides the header button entirely.
                if (inputArray.hasValue(1)) {
                    productHeaderButton.setTitle(context.getString(
                            inputArray.getResourceId(1, R.string.header_shipper_selection_country)
                    ))
                } else {
                    productHeaderButton.visibility = View.GONE
                }

                val appendRequiredMark = inputArray.getBoolean(3, false)
                if (appendRequiredMark) {
                    productHeaderButton.appendRequiredMark()
                }
                wrapHeight = inputArray.getBoolean(0, false)
                photoLimit = inputArray.getInteger(2, 1)
            } finally {
                // Recycling in finally returns the TypedArray even if a lookup throws.
                inputArray.recycle()
            }
        }

        productHeaderButton.setOnClickListener {
            photoAddClickListener?.onPhotoAddClick()
        }
    }

    private fun show() {
        animateVisibility(true)
    }

    fun hide() {
        animateVisibility(false)
    }

    /**
     * Height animates for 500 ms between PhotoBlockSizes' default and 0. On show, the fade-in
     * starts at 500 ms and lasts 400 ms, ending at 900 ms. On hide, the 200 ms fade-out runs
     * first, and the height collapse is offset to 200 ms and ends at 700 ms.
     */
    private fun animateVisibility(visible: Boolean) {
        if (!wrapHeight) return
        val defaultSize = PhotoBlockSizes.getDefaultSize()
        val animationHeight: Animation = HeightAnimation(recyclerViewAddPhotos, defaultSize, 0, visible)
        val doDuration = 500L
        animationHeight.duration = doDuration

        val alpha: AlphaAnimation
        if (visible) {
            alpha = AlphaAnimation(0f, 1f).apply {
                startOffset = 500L
                duration = 400L
            }
        } else {
            alpha = AlphaAnimation(1f, 0f).apply {
                duration = 200
                // Inside this apply, duration is the alpha's 200 ms, so the collapse waits for the
                // fade.
                animationHeight.startOffset = duration
            }
        }

        // With false, each animation keeps its own interpolator.
        val animationSet = AnimationSet(false).apply {
            addAnimation(alpha)
            addAnimation(animationHeight)
        }
        recyclerViewAddPhotos.startAnimation(animationSet)
    }

    interface PhotoAddClickListener {

        fun onPhotoAddClick()

    }

}
