/*
 * Wraps an Address as an AddressType, passing 0 to its constructor.
 */
package store.panda.client.data.model

class AddressItem(val address: Address) : AddressType(0)
