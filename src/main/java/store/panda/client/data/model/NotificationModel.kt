package store.panda.client.data.model

import java.util.Date

/**
 * A Notification whose payload is any BaseModel; parameters may be null.
 */
class NotificationModel(id: String, message: String, subject: String?, createdAt: Date, isRead: Boolean,
                        targetScreen: String, parameters: BaseModel?) :
    Notification<BaseModel?>(id, message, subject, createdAt, isRead, targetScreen, parameters)
