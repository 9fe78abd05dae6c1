package store.panda.client.data.model

import java.util.Date

/**
 * `out T` lets a ContentNotification be used wherever a Notification<BaseModel> is expected.
 */
sealed class Notification<out T : BaseModel?>(val id: String,
                                              val message: String,
                                              val image: String?,
                                              val createdAt: Date,
                                              val isViewed: Boolean,
                                              val targetScreen: String,
                                              val content: T)
