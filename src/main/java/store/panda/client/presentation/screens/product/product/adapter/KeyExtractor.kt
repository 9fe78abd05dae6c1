/*
 * Finds the first key= fragment in a URL through KeyPattern. For "a?key=abc&b=1" it returns the
 * whole match "key=abc", prefix included; null, empty or unmatched input gives null.
 */
package store.panda.client.presentation.screens.product.product.adapter

import android.text.TextUtils

class KeyExtractor {

    fun extractKey(url: String?): String? {
        if (!TextUtils.isEmpty(url)) {
            val matcher = KeyPattern.pattern.matcher(url)
            if (matcher.find()) {
                return matcher.group()
            }
        }
        return null
    }

}
