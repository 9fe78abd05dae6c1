/*
 * Holds the top-level help pages, each of which may nest further pages.
 */
package store.panda.client.data.model

data class HelpResponse(val items: List<HelpPage>)
