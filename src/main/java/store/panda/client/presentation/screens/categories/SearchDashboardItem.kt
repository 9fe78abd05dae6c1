/*
 * Pairs a row type code with its payload; the code fixes which type data holds.
 */
package store.panda.client.presentation.screens.categories

data class SearchDashboardItem<out T>(
        val type: Int,
        val data: T
) {
    companion object {
        const val HEADER = 0
        const val CATEGORY = 1
        const val SUGGESTIONS = 2
        const val BRANDS = 3
    }
}
