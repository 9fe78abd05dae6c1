/*
 * Holds mutable, serializable markers that describe where an analytics event came from, plus a
 * quantity counter. The companion helpers set one field on the given instance, or on a new empty
 * one when passed null.
 */
package store.panda.client.analytics.params

import store.panda.client.data.model.Category
import java.io.Serializable

class EventMarkers(
        var screen: String? = null,
        var category: String? = null,
        var code: String? = null,
        var productId: String? = null,
        var label: String? = null,
        var name: String? = null,
        var brand: String? = null,
        val variant: String? = null,
        var section: String? = null,
        var action: String? = null,
        var quantity: Int = 0
) : Serializable {
    /**
     * The copy keeps screen, category, code, productId, label, name, section and quantity, but
     * leaves brand, variant and action null.
     */
    constructor(markers: EventMarkers) : this(markers.screen, markers.category, markers.code, markers.productId, markers.label, markers.name, null, null, markers.section, null, markers.quantity)

    fun clearQuantity() {
        quantity = 0
    }

    fun setQuantityToOne() {
        quantity = 1
    }

    companion object {
        const val serialVersionUID = 42L

        @JvmStatic
        fun withCode(markers: EventMarkers?, code: String?): EventMarkers {
            // A non-null markers object is changed in place and returned, so every holder of that
            // object sees the new code.
            return (markers ?: EventMarkers()).apply {
                this.code = code
            }
        }

        @JvmStatic
        fun withProduct(markers: EventMarkers?, product: Category?): EventMarkers {
            return (markers ?: EventMarkers()).apply {
                this.productId = product?.id
            }
        }
    }
}
