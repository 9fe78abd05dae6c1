/*
 * Specializes Notification with ShopContent as its content type, and passes every constructor
 * argument to the Notification constructor unchanged.
 */
package store.panda.client.data.model

import java.util.Date

class AlternateStoreNotification(id: String,
                                 message: String,
                                 title: String?,
                                 createdAt: Date,
                                 isRead: Boolean,
                                 targetScreen: String,
                                 content: ShopContent) : Notification<ShopContent>(id, message, title, createdAt, isRead, targetScreen, content)
