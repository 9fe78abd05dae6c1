package store.panda.client.data.model

import java.util.Date

/**
 * Passes null as the base class's last argument.
 */
class MessageNotification(
        id: String,
        message: String,
        subtitle: String?,
        createdAt: Date,
        isRead: Boolean,
        targetScreen: String,
        model: BaseModel?
) : Notification2<BaseModel>(id, message, subtitle, createdAt, isRead, targetScreen, model, null) {
}
