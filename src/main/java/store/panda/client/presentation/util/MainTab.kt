/*
 * Five bottom-navigation tabs, mapped to item positions by MainCatalogManager.
 */
package store.panda.client.presentation.util

enum class MainTab {
    TAB_CATALOG,
    TAB_SEARCH,
    TAB_CART,
    TAB_FAVOURITE,
    TAB_PROFILE
}
