/*
 * Wraps the help search result under a single search property.
 */
package store.panda.client.data.model

data class HelpSearchResponse(
    val search: HelpSearchResult
)
