/*
 * Shared compiled regex matching "key=" followed by the characters up to the next ampersand.
 */
package store.panda.client.presentation.screens.product.product.adapter

import java.util.regex.Pattern

object KeyPattern {
    val pattern: Pattern = Pattern.compile("key\\=([^&]+)")
}
