/*
 * Holds file parts that may be missing. getValidFileData builds a FileData only when file, name
 * and mime are all non-null, and otherwise returns null.
 */
package store.panda.client.data.model

import java.io.File

data class RawFileData(val file: File?,
                       val name: String?,
                       val mime: String?) {

    fun getValidFileData(): FileData? {
        file ?: return null
        name ?: return null
        mime ?: return null
        return FileData(file, name, mime)
    }
}
