/*
 * Bundles optional AppsFlyer and Firebase event parameters into one value object whose equality,
 * hash and text form depend only on those two fields.
 */
package store.panda.client.analytics.params

class CustomParams @JvmOverloads constructor(val appsFlyerParams: Map<String, Any?>? = null,
                    val firebaseParams: FirebaseAnalyticsParams? = null) {

    override fun equals(other: Any?) =
        if (this === other)
            true
         else
            other is CustomParams
                && this.appsFlyerParams == other.appsFlyerParams
                && this.firebaseParams == other.firebaseParams

    /**
     * A null field contributes 0, so an instance with both fields null hashes to 0.
     */
    override fun hashCode() =
        (appsFlyerParams?.hashCode() ?: 0) * 31 + (firebaseParams?.hashCode() ?: 0)

    override fun toString() = "CustomParams(appsFlyerParams=$appsFlyerParams, firebaseParams=$firebaseParams)"
}
