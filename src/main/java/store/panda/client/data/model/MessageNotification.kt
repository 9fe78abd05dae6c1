package store.panda.client.data.model

import java.util.Date

/**
 * Passes model, which may be null, as the base class's content.
 */
class MessageNotification(
        id: String,
        message: String,
        subtitle: String?,
        createdAt: Date,
        isRead: Boolean,
        targetScreen: String,
        model: BaseModel?
) : Notification<BaseModel?>(id, message, subtitle, createdAt, isRead, targetScreen, model) {
}
