/*
 * Holds an optional image, title and price plus a flag. Instances are compared by value through
 * hand-written equals and hashCode, and the class passes 0 to IndexHolder.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.Price

class ProductVariantsTitleEntity protected constructor() : IndexHolder(0) {
    var image: String? = null
        private set
    var title: String? = null
        private set
    var price: Price? = null
        private set
    var enableFrom = false
        private set

    /**
     * Returns true only for another ProductVariantsTitleEntity whose four fields all match, where
     * two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductVariantsTitleEntity) {
            return false
        }
        return image == other.image &&
                title == other.title &&
                price == other.price &&
                enableFrom == other.enableFrom
    }

    /**
     * Folds the four fields together with multiplier 31, counting nulls as 0 and the flag as 1 or
     * 0. For example, all nulls with the flag true give 31*0+1 = 1. Any field added to equals must
     * also be added here.
     */
    override fun hashCode(): Int {
        var result = image?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (if (enableFrom) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ProductVariantsTitleEntity(image=$image, title=$title, price=$price, enableFrom=$enableFrom)"
    }
}
