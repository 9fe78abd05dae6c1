/*
 * Holds a list of key strings, with a toString that lists them.
 */
package store.panda.client.data.model

data class UserDiscountParams(val keys: List<String>) {
    override fun toString() = "UserDiscountParams(keys=$keys)"
}
