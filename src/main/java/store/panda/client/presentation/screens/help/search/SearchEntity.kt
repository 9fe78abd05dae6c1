/*
 * Base for search list entries; viewType holds one of the three constants below, which
 * HelpSearchAdapter maps to layouts.
 */
package store.panda.client.presentation.screens.help.search

abstract class SearchEntity(val viewType: Int) {

    companion object {
        const val VIEW_TYPE_SEARCH_ITEM = 0
        const val VIEW_TYPE_SEARCH_SUBITEM = 1
        const val VIEW_TYPE_SEARCH_CHAT = 2
    }
}
