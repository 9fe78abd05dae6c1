/*
 * Base for items tagged with an integer kind, either ADDRESS or ADD_ADDRESS.
 */
package store.panda.client.data.model

abstract class AddressType(val type: Int) {
    companion object {
        const val ADDRESS = 0
        const val ADD_ADDRESS = 1
    }
}
