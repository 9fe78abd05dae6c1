/*
 * Maps one nullable a_2 into a list of at most one Attachment. The type is "image" when imageInfo
 * is set, and a null input gives an empty list.
 */
package store.panda.client.mapper

import c.l.a.a.c_2.a_2
import store.panda.client.data.model.Attachment

class ImageListMapper : AbstractMapper<a_2, List<Attachment>>() {
    override fun map(value: a_2?): List<Attachment> {
        return if (value != null) listOf(Attachment(
                if (value.imageInfo != null) "image" else "",
                value.url,
                value.fileName))
        else emptyList()
    }

}
