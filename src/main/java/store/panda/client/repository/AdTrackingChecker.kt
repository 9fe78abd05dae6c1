package store.panda.client.repository

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import n.h_2

class AdTrackingChecker(
    private val context: Context) {

    /**
     * Emits true unless the user has limited ad tracking.
     */
    fun isAdTrackingAllowed(): h_2<Boolean> =
        h_2.a {
            AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled.not()
        }
            .b(n.r.a_2.d())
            .a(n.l.b.a_2.b())
}
