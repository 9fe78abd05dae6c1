package store.panda.client.data.model

import java.util.Date

/**
 * `out T` lets a ContentNotification be used wherever a Notification2<BaseModel> is expected.
 */
sealed class Notification2<out T : BaseModel?>(val id: String,
                                              val message: String,
                                              val image: String?,
                                              val createdAt: Date,
                                              val isViewed: Boolean,
                                              val targetScreen: String,
                                              val content: T)
