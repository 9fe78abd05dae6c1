/*
 * Pairs a notification type with optional ids that default to null.
 */
package store.panda.client.data.remote.body

data class MarkNotificationsParams(
        val type: String,
        val notificationIds: List<String>? = null
)
