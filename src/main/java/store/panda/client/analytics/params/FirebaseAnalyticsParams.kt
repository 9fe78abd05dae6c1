/*
 * Groups a Firebase event's numeric and text parameters into two maps. Equality and hashing
 * compare the map contents.
 */
package store.panda.client.analytics.params

class FirebaseAnalyticsParams (
        val floatParams: Map<String, Float>,
        val stringParams: Map<String, String>
) {

    override fun equals(other: Any?) =
            if (this === other)
                true
            else
                other is FirebaseAnalyticsParams
                        && this.floatParams == other.floatParams
                        && this.stringParams == other.stringParams

    /**
     * Neither map is nullable, so unlike CustomParams no zero fallback is needed here.
     */
    override fun hashCode() =
            floatParams.hashCode() * 31 + stringParams.hashCode()

    override fun toString() = "FirebaseAnalyticsParams(floatParams=$floatParams, stringParams=$stringParams)"
}
