/*
 * Loads promo banner images through ImageLoader and publishes to one shared BehaviorSubject the
 * first banner whose image loads. observePromoBanners exposes that subject and complete ends it.
 */
package store.panda.client.presentation.util

import android.content.Context
import android.graphics.Bitmap

import rx.Observable
import rx.subjects.BehaviorSubject

import store.panda.client.data.model.Banner

class PromoBannerLoader(private val context: Context) {
    private val publishSubject = BehaviorSubject.create<Banner>()

    fun observePromoBanners(): Observable<Banner> {
        return publishSubject
    }

    // Falls back to the next banner when the current image fails to load
    @JvmOverloads
    fun loadPromoBanners(banners: List<Banner>, index: Int = 0) {

        // banners must be non-empty, because banners[index] is read before any load starts. Once
        // the last banner fails, the subject errors with a bare Throwable and is terminated, so
        // later loads publish nothing.
        ImageLoader.loadBitmap(context, banners[index].image, object : BitmapCallback {
            override fun onLoaded(bitmap: Bitmap) {
                publishSubject.onNext(banners[index])
            }

            override fun onLoadFailed() {
                if (index < banners.lastIndex) {
                    loadPromoBanners(banners, index + 1)
                } else {
                    publishSubject.onError(Throwable())
                }
            }
        })
    }

    fun complete() {
        publishSubject.onCompleted()
    }
}
