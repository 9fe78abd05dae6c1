package store.panda.client.data.model

import java.util.Date

/**
 * Fixes the content type to ProductContent and passes every other field unchanged to
 * Notification2.
 */
class ContentNotification(id: String,
                          message: String,
                          image: String?,
                          createdAt: Date,
                          isViewed: Boolean,
                          targetScreen: String,
                          content: ProductContent)
    : Notification2<ProductContent>(id, message, image, createdAt, isViewed, targetScreen, content)
