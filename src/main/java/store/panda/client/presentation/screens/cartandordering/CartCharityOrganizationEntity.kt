/*
 * Cart entry of type code 8 that wraps a charity organization with mutable loading and enabled
 * flags; CartDiffCallback compares whole instances of this class, so both flags count toward
 * content changes.
 */
package store.panda.client.presentation.screens.cartandordering

import store.panda.client.data.model.CharityOrganization

class CartCharityOrganizationEntity(
    override val content: CharityOrganization,
    var isLoading: Boolean,
    var isEnabled: Boolean
) : CartEntity<CharityOrganization>(content, 8) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CartCharityOrganizationEntity
            && content == other.content
            && isLoading == other.isLoading
            && isEnabled == other.isEnabled
    }

    /**
     * Mixes three values with multiplier 31: a content hash of 10, loading true and enabled false
     * gives (10*31+1)*31+0 = 9641.
     */
    override fun hashCode() = (content.hashCode() * 31 + (if (isLoading) 1 else 0)) * 31 + (if (isEnabled) 1 else 0)

    override fun toString() = "CartCharityOrganizationEntity(content=$content, isLoading=$isLoading, isEnabled=$isEnabled)"
}
