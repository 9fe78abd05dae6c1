/*
 * Holds one attachment's kind, address and optional file name. The secondary constructor copies
 * another attachment field by field.
 */
package store.panda.client.data.model

data class Attachment(val type: String, val url: String, val fileName: String?){

    companion object{
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
        const val TYPE_OTHERS = ""
    }

    constructor(attachment: Attachment) : this(
        type = attachment.type,
        url = attachment.url,
        fileName = attachment.fileName
    )

}
