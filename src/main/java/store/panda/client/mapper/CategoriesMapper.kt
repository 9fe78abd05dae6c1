/*
 * Maps the dashboard info to its category items only, each with type 1, in source order, ignoring
 * suggestions and brands and adding no headers.
 */
package store.panda.client.mapper

import store.panda.client.data.remote.misc.SearchDashboardInfo
import store.panda.client.presentation.screens.categories.SearchDashboardItem

class CategoriesMapper : AbstractMapper<SearchDashboardInfo, List<SearchDashboardItem<*>>>() {

    override fun map(catalogInfo: SearchDashboardInfo): List<SearchDashboardItem<*>> {
        // item type 1: category
        val categories = catalogInfo.categories.map { SearchDashboardItem(1, it) }
        return categories
    }
}
