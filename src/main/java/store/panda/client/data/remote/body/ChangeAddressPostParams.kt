/*
 * Carries a single delivery profile id as an immutable value object.
 */
package store.panda.client.data.remote.body

data class ChangeAddressPostParams (
          val deliveryProfileId: String
)
