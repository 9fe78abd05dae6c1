/*
 * Passes picture-viewer actions from the activity to its attached PhotoViewBase view: the photo
 * list and start index go straight through, the page title is built one-based, and share text is
 * assembled from the photo and an optional product link. Each method acts on the view, so the
 * activity attaches itself before calling any of them.
 */
package store.panda.client.presentation.screens.pictureviewer.photo

import android.annotation.SuppressLint
import android.content.Context
import ru.pandao.client.R
import rx.Observable
import rx.functions.Action1
import store.panda.client.analytics.Analytics
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.screens.pictureviewer.base.PhotoViewBase
import java.util.Locale
import java.util.concurrent.TimeUnit

@SuppressLint("StaticFieldLeak")
class FullScreenImageViewPresenter(private val appContext: Context)
    : BasePresenter<PhotoViewBase>() {

    fun showPhotos(current: Int, photos: List<String>) = view.showPhotos(current, photos)

    fun toggleFullscreen() = view.switchFullscreenMode()

    fun showPageTitle(currentImage: Int, outOf: String, imageCount: Int) {
        // Index is zero-based, hence the +1: index 2 of 5 gives 3, the separator, then 5.
        // Locale.ENGLISH fixes the digit format whatever the device locale.
        val pageTitle = String.format(Locale.ENGLISH, "%d %s %d", (currentImage + 1), outOf, imageCount)
        view.showTitle(pageTitle)
    }

    fun sharePhoto(photo: String, productShareLink: String?) {
        // The button stays disabled until the one-second delayed Observable emits true, blocking
        // repeat taps in between.
        view.enableShareButton(false)
        // re-enable the share button after a short delay
        subscribe(Observable.just(true).delay(1, TimeUnit.SECONDS),
                Action1<Boolean> { view.enableShareButton(it) })
        // With no product link only the photo string is shared; with one, both fill the
        // gallery_share_text resource.
        val sharePhotoLink = productShareLink?.let {
            appContext.getString(R.string.gallery_share_text, photo, productShareLink) ?: photo
        } ?: photo
        view.sharePhoto(sharePhotoLink)
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_SHARE_PHOTO)
    }
}
