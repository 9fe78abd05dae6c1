/*
 * Builds an insertion-ordered string map of checkout options, omitting absent ones.
 */
package store.panda.client.data.remote.params

class CheckoutParams(
        private val currency: String?,
        private val promoId: String?,
        private val payWithCOD: Boolean?
) {

    fun build(): Map<String, String> {

        val map = LinkedHashMap<String, String>()

        // Empty strings are dropped just like null.
        if (currency.isNullOrEmpty().not()) {
            map.put("currency", currency!!)
        }

        if (promoId.isNullOrEmpty().not()) {
            map.put("promoId", promoId!!)
        }

        // Only null is dropped here; false is written as "false".
        payWithCOD?.let {
            map.put("payWithCOD", payWithCOD.toString())
        }

        return map
    }
}
