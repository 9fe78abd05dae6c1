package store.panda.client.data.model

import java.util.Date

/**
 * Notification specialised to CategoryContent. All arguments pass unchanged to the superclass.
 */
class CategoryNotification(id: String, message: String, title: String?, createdAt: Date, isRead: Boolean, targetScreen: String, content: CategoryContent)
    : Notification<CategoryContent>(id, message, title, createdAt, isRead, targetScreen, content)
