/*
 * Inbox notification whose payload is an InsertionContent; every constructor argument passes
 * unchanged to Notification.
 */
package store.panda.client.data.model

import java.util.Date

class ContentInboxNotification(id: String, message: String, title: String?, createdAt: Date, isRead: Boolean, targetScreen: String, content: InsertionContent)
    : Notification<InsertionContent>(id, message, title, createdAt, isRead, targetScreen, content)
