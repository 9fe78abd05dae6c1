/*
 * Drives a full-screen viewer for review photos. The photos are the keys of an ordered map from
 * photo to review, and the viewer's position indexes into that key order to pick the title and the
 * review text. Sharing disables the share button and schedules it to be re-enabled after one
 * second through subscribe. It then builds the share text and records an analytics event.
 */
package store.panda.client.presentation.screens.pictureviewer.photoreview

import android.annotation.SuppressLint
import android.content.Context
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.pandao.client.R
import rx.Observable
import store.panda.client.analytics.Analytics
import store.panda.client.data.model.Review
import store.panda.client.presentation.base.BasePresenter

@SuppressLint("StaticFieldLeak")
class FullScreenPhotoReviewPresenter(private val context: Context) : BasePresenter<PhotoReviewView>() {

    fun showPhotoReviews(index: Int, photoReviews: LinkedHashMap<String, Review>) {
        view.showPhotos(index, photoReviews.keys.toList())
    }

    fun toggleFullscreen(){
        view.switchFullscreenMode()
    }

    fun updatePhotoInfo(index: Int, outOf: String, total: Int, photoReviews: LinkedHashMap<String, Review>) {
        // Builds a title such as "1 of 5" from index 0, outOf "of" and total 5, since index is
        // zero-based. Locale.ENGLISH keeps the digits Latin.
        view.showTitle(String.format(Locale.ENGLISH, "%d %s %d",index + 1, outOf, total))
        // index must be below the key count or toList()[index] throws. When the review has no
        // text, nothing is shown and the previous text stays.
        photoReviews[photoReviews.keys.toList()[index]]?.review?.let {
            view.showText(it)
        }
    }

    fun sharePhoto(photo:String, extraText: String?){
        view.enableShareButton(false)
        // Re-enable the share button after one second
        subscribe(
            Observable.just(true).delay(1, TimeUnit.SECONDS),
            { view.enableShareButton(it as Boolean) }
        )
        var text = photo
        // With extraText, the text is a formatted resource holding the photo and the extra text;
        // otherwise it is the photo string alone.
        extraText?.let { text = context.getString(R.string.gallery_share_text, photo, it) }
        view.sharePhoto(text)
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_SHARE_PHOTO)
    }
}
