/*
 * Enumerates five kinds of file-upload error, from missing files to UNKNOWN.
 */
package store.panda.client.data.model

enum class UploadFileError {
    FILE_NOT_FOUND,
    FILE_TYPE_NOT_ALLOWED,
    FILE_SIZE_EXCEEDED,
    UPLOADED_FILE_NOT_FOUND,
    UNKNOWN,
}
