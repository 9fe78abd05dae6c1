/*
 * List entry with no data of its own that renders as the chat row.
 */
package store.panda.client.presentation.screens.help.search

class SearchChatEntity : SearchEntity(SearchEntity.VIEW_TYPE_SEARCH_CHAT)
