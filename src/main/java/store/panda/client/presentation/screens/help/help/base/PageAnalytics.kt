/*
 * Holds the optional search query that is attached to each page-view event.
 */
package store.panda.client.presentation.screens.help.help.base

internal data class PageAnalytics(val searchQuery: String?)
