/*
 * Pairs a string with an optional list of HelpSearchSuggest positions.
 */
package store.panda.client.data.model

data class HelpSearchTextBlock(val string: String, val suggests: List<HelpSearchSuggest>?)
