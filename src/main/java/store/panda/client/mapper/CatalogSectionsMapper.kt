/*
 * Builds the search dashboard list in a fixed order: suggestions, then a brands header and the
 * brands block, then a categories header, then one item per category. Item type codes follow the
 * existing comment, and header texts come from resourceManager string resources.
 */
package store.panda.client.mapper

import ru.pandao.client.R
import store.panda.client.data.remote.misc.SearchDashboardInfo
import store.panda.client.local.DeviceInfo
import store.panda.client.presentation.screens.categories.SearchDashboardItem
import store.panda.client.presentation.screens.categories.SearchHeader

class CatalogSectionsMapper(private val resourceManager: DeviceInfo) : AbstractMapper<SearchDashboardInfo, List<SearchDashboardItem<*>>>() {

    // item types: 0 header, 1 category, 2 suggestions, 3 brands
    override fun map(catalogInfo: SearchDashboardInfo): List<SearchDashboardItem<*>> {
        val items = mutableListOf<SearchDashboardItem<*>>()

        val suggestionSection = catalogInfo.suggestions
        // Suggestions are skipped when the list is null or empty.
        if (!suggestionSection.isNullOrEmpty()) {
            items.add(SearchDashboardItem(2, suggestionSection))
        }

        val brandsSection = catalogInfo.brands
        // Both a non-null section and a non-empty brand list are needed; the header and the block
        // are added together.
        if (brandsSection != null && !brandsSection.list.isNullOrEmpty()) {
            val brandsHeader = resourceManager.getResourceString(R.string.search_title_brands)
            val brandsViewMoreButton = brandsSection.viewBrandsButton
            val searchHeader = SearchHeader(brandsHeader, brandsViewMoreButton)
            items.add(SearchDashboardItem(0, searchHeader))
            items.add(SearchDashboardItem(3, brandsSection))
        }

        // The categories header is added only when suggestions or brands precede it; with only
        // categories, the list is the bare category items with no header.
        if (items.isNotEmpty()) {
            val categoriesHeader = resourceManager.getResourceString(R.string.search_title_categories)
            items.add(SearchDashboardItem(0, SearchHeader(categoriesHeader)))
        }

        // Category order is kept.
        val categories = catalogInfo.categories.map { SearchDashboardItem(1, it) }
        items.addAll(categories)

        return items
    }

}
