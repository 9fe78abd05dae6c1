/*
 * Holds a Bitmap together with a URL string, with value equality.
 */
package store.panda.client.presentation.util

import android.graphics.Bitmap

data class BitmapWrapper(val bitmap: Bitmap, val url: String)
