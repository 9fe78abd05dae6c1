package store.panda.client.data.model

import java.util.Date

/**
 * Fixes the content type to ProductContent and passes every other field unchanged to
 * Notification.
 */
class ContentNotification(id: String,
                          message: String,
                          image: String?,
                          createdAt: Date,
                          isViewed: Boolean,
                          targetScreen: String,
                          content: ProductContent)
    : Notification<ProductContent>(id, message, image, createdAt, isViewed, targetScreen, content)
