/*
 * Header row text, plus an optional button that shows the header's link.
 */
package store.panda.client.presentation.screens.categories

import store.panda.client.data.model.OptionalButton

data class SearchHeader(
        val title: String,
        val button: OptionalButton? = null
)
