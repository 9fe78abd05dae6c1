/*
 * Prepares a push notification in the background before it is shown. The image is fetched first. A
 * push without preload data is shown at once. A "promoDiscountInfo" preload fetches the user
 * discount and then either refreshes registered discount screens or posts the notification with
 * the discount data. finishJobRunnable must run exactly once on each path, so the caller can end
 * its job.
 */
package store.panda.client.presentation.delegates.notification

import android.content.Context
import android.graphics.Bitmap
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.UserDiscount
import store.panda.client.presentation.util.ImageLoader
import store.panda.client.repository.DiscountRepository

class PreloadDataManager(private val context: Context,
                         private val discountUIManager: DiscountUIManager,
                         private val discountProvider: DiscountRepository,
                         private val pushHelper: PushNotifier) {

    // Loads the push image and, for discount pushes, the current discount before notifying
    fun preload(pushParams: PreloadParams, finishJobRunnable: Runnable) {
        // Fetched synchronously before the branch. It is null when the push has no image, and the
        // same bitmap is passed to every notification path.
        val bitmap = pushParams.pushModel.image?.let {
            ImageLoader.fetchBitmap(context, it, 0)
        }
        // The elvis branch runs only when preload is null. With a preload whose target is not
        // matched, no notification is shown and the job is finished below.
        pushParams.pushModel.preload?.let { preload ->
            when (preload.target) {
                "promoDiscountInfo" -> {
                    // This early return skips the final finishJobRunnable call, because the
                    // success and error callbacks each run it once the discount request settles.
                    discountProvider.getDiscount().subscribe(
                            object : rx.functions.Action1<UserDiscount> {
                                override fun call(discount: UserDiscount) {
                                    showDiscount(discount, pushParams, bitmap)
                                    finishJobRunnable.run()
                                }
                            },
                            object : rx.functions.Action1<Throwable> {
                                // On a failed discount request, no notification is shown and the
                                // job is still finished.
                                override fun call(t: Throwable) {
                                    finishJobRunnable.run()
                                }
                            },
                            object : rx.functions.Action0 {
                                override fun call() {
                                }
                            })
                    return
                }
            }
        } ?: pushHelper.showNotification(context, pushParams.pushModel, pushParams.id, null, bitmap)
        // Reached after a plain notification, or after an unmatched preload target.
        finishJobRunnable.run()
    }

    /**
     * If any discount screen is registered, those screens are refreshed and no notification is
     * posted. Otherwise the discount timing and analytics parameters are attached to the
     * notification.
     */
    private fun showDiscount(discountInfo: UserDiscount, pushParams: PreloadParams, bitmap: Bitmap?) {

        val analyticsParams = ArrayList<Parameter>()
        // The percent parameter is added only when a percent exists. It is converted with toInt
        // before being turned into a string.
        discountInfo.percent?.let { analyticsParams.add(Parameter("discount_volume", it.toInt().toString())) }
        analyticsParams.add(Parameter("time_left", discountInfo.secondsLeft.toString()))

        if (discountUIManager.hasScreens()) {
            discountUIManager.notifyScreens()
        } else {
            val pushExtras = PushExtraParams(discountInfo.initSince,
                    discountInfo.secondsLeft, analyticsParams)
            pushHelper.showNotification(context, pushParams.pushModel, pushParams.id, pushExtras, bitmap)
        }
    }

}
