/*
 * Pairs a Uri with a path string as one immutable value.
 */
package store.panda.client.repository

import android.net.Uri

data class UriProvideResult(val uri: Uri, val path: String)
