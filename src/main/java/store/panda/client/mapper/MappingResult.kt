/*
 * Pairs help search entities with whether to show the support icon.
 */
package store.panda.client.mapper

import store.panda.client.presentation.screens.help.search.SearchEntity

data class MappingResult(val entities: ArrayList<SearchEntity>, val showSupportIcon: Boolean)
