/*
 * Wraps a list of Long order ids in a value object.
 */
package store.panda.client.data.remote.params

data class RefundPostParams(
        val orderIdList: List<Long>
)
