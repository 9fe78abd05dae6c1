/*
 * Search result entry that wraps a HelpSearchItem; it is shown with the titled layout.
 */
package store.panda.client.presentation.screens.help.search

import store.panda.client.data.model.HelpSearchItem

data class SearchItemEntity(val item: HelpSearchItem) : SearchEntity(SearchEntity.VIEW_TYPE_SEARCH_ITEM)
