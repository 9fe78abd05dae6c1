/*
 * Wraps an Address in an AddressItem. No product data is involved.
 */
package store.panda.client.mapper

import store.panda.client.data.model.Address
import store.panda.client.data.model.AddressItem

class ProductMapper : AbstractMapper<Address, AddressItem>() {
    override fun map(value: Address) = AddressItem(value)
}
