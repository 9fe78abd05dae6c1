/*
 * Prepares a camera target: creates an empty JPEG temp file in the app's external pictures folder
 * and returns its FileProvider content URI with the absolute path. createPhotoInfo catches every
 * Throwable, logs it and returns null instead.
 */
package store.panda.client.repository

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.support.v4.content.FileProvider
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoUriProvider(private val context: Context) {

    @Throws(IOException::class)
    private fun createPhotoSpec(): UriProvideResult? {
        val photoFile: File? = createImageFile()
        return photoFile?.takeIf { it.exists() }?.let { file ->
            val photoURI: Uri = FileProvider.getUriForFile(context,
                "${context.packageName}.fileprovider",
                file)
            return UriProvideResult(photoURI, file.absolutePath)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Locale.US keeps the timestamp digits ASCII on any device; createTempFile also adds a
        // random part, so two calls in the same second get distinct files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    fun createPhotoInfo(): UriProvideResult? =
        try {
            createPhotoSpec()
        } catch (e: Throwable) {
            Timber.d(e)
            null
        }
}
