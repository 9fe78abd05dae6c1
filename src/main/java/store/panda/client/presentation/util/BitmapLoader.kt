/*
 * Wraps ImageLoader's callback-based loading in an RxJava Observable of BitmapWrapper, pairing
 * each bitmap with the url it came from.
 */
package store.panda.client.presentation.util

import android.content.Context
import android.graphics.Bitmap

import rx.Observable
import rx.subjects.BehaviorSubject

class BitmapLoader(private val context: Context) {

    fun loadBitmap(url: String, radius: Int = 0): Observable<BitmapWrapper> {
        // Each call gets a new BehaviorSubject. Because it replays its latest value, a subscriber
        // that arrives after the load has finished still receives the bitmap.
        val subject = BehaviorSubject.create<BitmapWrapper>()

        ImageLoader.loadBitmapWithRadius(context, url, radius, BitmapLoaderCallback(subject, this, url, radius))

        return subject
    }

    private class BitmapLoaderCallback(private val subject: BehaviorSubject<BitmapWrapper>, bitmapLoader: BitmapLoader, private val url: String,
                                       radius: Int) : BitmapCallback {
        override fun onLoaded(bitmap: Bitmap) {
            subject.onNext(BitmapWrapper(bitmap, url))
        }

        override fun onLoadFailed() {
            // The failure carries a bare Throwable with no message or cause.
            subject.onError(Throwable())
        }
    }
}
