/*
 * Mutable holder of optional cart-change fields, all null by default except version, plus string
 * constants naming operations.
 */
package store.panda.client.data.remote.body

/**
 * Every property is a var, so a caller can build an empty instance and set only what one operation
 * needs.
 */
data class ChangeCartParams(
        var amount: Int? = null,
        var operation: String? = null,
        var productVariantId: String? = null,
        var productId: String? = null,
        var deliveryVariantId: String? = null,
        var shopId: String? = null,
        var currency: String? = null,
        var paymentType: String? = null,
        var warehouseId: String? = null,
        var qid: String? = null,
        var source: String? = null,
        var promoId: String? = null,
        var bannerId: String? = null,
        var categoryId: String? = null,
        var productPosition: String? = null,
        var version: Int? = 1,
        var pointsPrice: Float? = null,
        var charityOrganizationId: String? = null,
        var charityDonationId: String? = null
) {

    companion object {
        /**
         * LAST_VERSION is 2 while the version default is 1, so callers must set version themselves
         * to send 2.
         */
        const val LAST_VERSION = 2

        /**
         * These are plain strings; nothing here checks that operation holds one of them.
         */
        const val OPERATION_DEC = "dec"
        const val OPERATION_INC = "inc"
        const val OPERATION_SET = "set"
        const val OPERATION_SELECT = "select"
        const val OPERATION_UNSELECT = "unselect"
        const val OPERATION_CHANGE_DELIVERY = "changeDelivery"
        const val OPERATION_CHANGE_DONATION = "changeDonation"
    }
}
