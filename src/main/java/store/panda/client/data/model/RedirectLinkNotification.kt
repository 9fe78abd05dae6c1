package store.panda.client.data.model

import java.util.Date

/**
 * Notification specialised to RedirectLinkContent. All arguments pass unchanged to the
 * superclass.
 */
class RedirectLinkNotification(id: String, message: String, title: String?, createdAt: Date, isRead: Boolean, targetScreen: String, content: RedirectLinkContent)
    : Notification<RedirectLinkContent>(id, message, title, createdAt, isRead, targetScreen, content)
