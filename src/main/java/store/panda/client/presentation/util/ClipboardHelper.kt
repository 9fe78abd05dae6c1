package store.panda.client.presentation.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts a text on the system clipboard as plain text. The callers confirm the copy themselves.
 */
class ClipboardHelper {

    fun copyToClipboard(context: Context?, text: String?) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
