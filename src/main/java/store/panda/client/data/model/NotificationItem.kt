/*
 * Adds no members: it only fixes Notification's payload type to nullable BaseModel and passes each
 * constructor argument straight through.
 */
package store.panda.client.data.model

import java.util.Date

class NotificationItem(id: String,
                       message: String,
                       subtitle: String?,
                       createdAt: Date,
                       isRead: Boolean,
                       targetScreen: String,
                       payload: BaseModel?) : Notification<BaseModel?>(id, message, subtitle, createdAt, isRead, targetScreen, payload)
