/*
 * Turns help-search results into display entities and returns them with the showSupportIcon flag.
 * An item gets a subtitled row only when its subtitle text is non-empty.
 */
package store.panda.client.mapper

import store.panda.client.data.model.HelpSearchResult
import store.panda.client.presentation.screens.help.search.SearchChatEntity
import store.panda.client.presentation.screens.help.search.SearchEntity
import store.panda.client.presentation.screens.help.search.SearchItemEntity
import store.panda.client.presentation.screens.help.search.SearchItemSubtitleEntity

class SearchResultMapper {
    fun map(result: HelpSearchResult): MappingResult {
        val resultList: ArrayList<SearchEntity> = arrayListOf()

        result.items.forEach { item ->
            val entity = if (item.subTitle?.string.isNullOrEmpty()) SearchItemEntity(item)
                         else SearchItemSubtitleEntity(item)
            resultList.add(entity)
        }

        // The chat entry is appended last, and only when at least one result exists and
        // showSupportIcon is true. With no items the list stays empty.
        if (resultList.isNotEmpty() && result.showSupportIcon) {
            resultList.add(SearchChatEntity())
        }

        return MappingResult(resultList, result.showSupportIcon)
    }
}
