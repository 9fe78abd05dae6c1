/*
 * Carries a list of notifications whose content models may be null.
 */
package store.panda.client.data.model

data class NotificationsData(
    val notifications: List<Notification<out BaseModel?>>
)
