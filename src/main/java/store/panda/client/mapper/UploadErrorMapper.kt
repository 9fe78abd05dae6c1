/*
 * Translates an upload error's type into UploadFileError. FILE_NOT_FOUND and
 * UPLOADED_FILE_NOT_FOUND both map to FILE_NOT_FOUND, and any unlisted type becomes UNKNOWN.
 */
package store.panda.client.mapper

import c.l.a.a.e_2.l_2.a_2
import c.l.a.a.j_2
import store.panda.client.data.model.UploadFileError

class UploadErrorMapper : AbstractMapper<j_2<a_2>, UploadFileError>() {

    override fun map(value: j_2<a_2>): UploadFileError {
        return when (value.errorType) {
            a_2.FILE_NOT_FOUND -> UploadFileError.FILE_NOT_FOUND
            a_2.FILE_SIZE_EXCEEDED -> UploadFileError.FILE_SIZE_EXCEEDED
            a_2.FILE_TYPE_NOT_ALLOWED -> UploadFileError.FILE_TYPE_NOT_ALLOWED
            a_2.UPLOADED_FILE_NOT_FOUND -> UploadFileError.FILE_NOT_FOUND
            else -> UploadFileError.UNKNOWN
        }
    }
}
