/*
 * Groups categories with optional suggestions and brands; these two may be null.
 */
package store.panda.client.data.remote.misc

import store.panda.client.data.remote.dataresponses.Brands

import store.panda.client.data.model.Category

data class SearchDashboardInfo(
        val categories: List<Category>,
        val suggestions: List<String>?,
        val brands: Brands?
)
