/*
 * Callback through which ImageLoader reports a loaded bitmap or a failure.
 */
package store.panda.client.presentation.util

import android.graphics.Bitmap

interface BitmapCallback {
    fun onLoadFailed()
    fun onLoaded(bitmap: Bitmap)
}
