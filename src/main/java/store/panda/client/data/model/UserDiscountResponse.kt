/*
 * Response wrapper carrying the list of user discounts.
 */
package store.panda.client.data.model

data class UserDiscountResponse(
    val list: List<UserDiscount>
)
