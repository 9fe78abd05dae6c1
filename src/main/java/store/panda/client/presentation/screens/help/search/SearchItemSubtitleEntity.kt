/*
 * Search result entry that wraps a HelpSearchItem; it is shown with the subtitled layout.
 */
package store.panda.client.presentation.screens.help.search

import store.panda.client.data.model.HelpSearchItem

data class SearchItemSubtitleEntity(val item: HelpSearchItem) : SearchEntity(SearchEntity.VIEW_TYPE_SEARCH_SUBITEM)
