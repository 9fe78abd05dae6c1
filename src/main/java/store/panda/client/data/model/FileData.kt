/*
 * Groups a file with a display name and a MIME type string.
 */
package store.panda.client.data.model

import java.io.File

data class FileData(val file: File, val name: String, val mime: String)
