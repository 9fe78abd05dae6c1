/*
 * Reports whether the device's advertising settings allow ad tracking by reading the Play services
 * advertising ID info on the IO scheduler and delivering the answer on the main thread.
 */
package store.panda.client.repository

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AdTrackingChecker(
    private val context: Context) {

    fun isAdTrackingAllowed(): Single<Boolean> =
        Single.fromCallable {
            // Inverts the limit flag, so true means tracking is not limited.
            AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled.not()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
