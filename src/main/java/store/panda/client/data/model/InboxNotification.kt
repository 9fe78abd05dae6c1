/*
 * Inbox notification whose payload is an OrderContent; every constructor argument passes unchanged
 * to Notification.
 */
package store.panda.client.data.model

import java.util.Date

class InboxNotification(id: String, message: String, title: String?, createdAt: Date, isRead: Boolean, targetScreen: String, content: OrderContent)
    : Notification<OrderContent>(id, message, title, createdAt, isRead, targetScreen, content)
