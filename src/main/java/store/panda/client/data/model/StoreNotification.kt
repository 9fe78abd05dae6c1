/*
 * Specializes Notification with PromocodeContent as its content, and forwards every constructor
 * argument to Notification unchanged.
 */
package store.panda.client.data.model

import java.util.Date

class StoreNotification(id: String,
                        message: String,
                        title: String?,
                        createdAt: Date,
                        isRead: Boolean,
                        targetScreen: String,
                        content: PromocodeContent) : Notification<PromocodeContent>(id, message, title, createdAt, isRead, targetScreen, content)
