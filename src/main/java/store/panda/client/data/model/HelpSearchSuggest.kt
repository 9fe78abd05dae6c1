/*
 * Holds a start and end Int pair, kept in lists by HelpSearchTextBlock.
 */
package store.panda.client.data.model

data class HelpSearchSuggest(val start: Int, val end: Int)
