/*
 * Holds the matched help items and whether a support icon should show.
 */
package store.panda.client.data.model

data class HelpSearchResult(
    val items: List<HelpSearchItem>,
    val showSupportIcon: Boolean
)
