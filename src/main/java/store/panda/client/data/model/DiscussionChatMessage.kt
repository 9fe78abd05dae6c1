/*
 * One discussion chat message; every field except dateCreated and fromUser may be null.
 */
package store.panda.client.data.model

import java.util.Date

data class DiscussionChatMessage(val dateCreated: Date, val fromUser: Boolean, val message: String?, val messageOriginal: String?, val icon: String?, val solution: Solution?, val attachments: List<Attachment>?)
