/*
 * A URL span whose click opens its url inside WebActivity instead of using URLSpan's default
 * handling; null is passed as the second createIntent argument.
 */
package store.panda.client.presentation.util

import android.text.style.URLSpan
import android.view.View

import store.panda.client.presentation.screens.web.WebActivity

class WebUrlSpan(private val url: String) : URLSpan(url) {

    override fun onClick(widget: View) {
        widget.context.startActivity(WebActivity.createIntent(widget.context, null, url))
    }
}
