/*
 * Configures the bottom navigation bar and keeps a list of MainTab values parallel to its items,
 * so a position reported by the bar maps to a tab and a tab maps back to a position.
 * setupNavigation styles the bar first and then adds five items, and each item's tab is recorded
 * in call order. Call setupNavigation once, because a second call appends five more tab entries.
 */
package store.panda.client.presentation.util

import android.content.Context
import android.support.v4.content.ContextCompat
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import ru.pandao.client.R

class MainCatalogManager(private val context: Context) {

    /**
     * Index i holds the tab for the i-th item added to the bar. The list is empty until
     * setupNavigation runs.
     */
    private val tabs: ArrayList<MainTab> = ArrayList()

    fun setupNavigation(bottomNavigation: AHBottomNavigation) {
        applyStyle(bottomNavigation)
        setupTabs(bottomNavigation)
    }

    private fun setupTabs(navigation: AHBottomNavigation) {
        val catalogTab = AHBottomNavigationItem(context.getString(R.string.tabbar_item_catalog_title), R.drawable.ic_tab_catalog)
        val favouriteTab = AHBottomNavigationItem(context.getString(R.string.tab_favourite), R.drawable.ic_tab_favorite)
        val cartTab = AHBottomNavigationItem(context.getString(R.string.tab_cart), R.drawable.ic_tab_cart)
        val searchTab = AHBottomNavigationItem(context.getString(R.string.tab_search), R.drawable.ic_tab_search)
        val profileTab = AHBottomNavigationItem(context.getString(R.string.profile_screen_title), R.drawable.ic_tab_profile)

        navigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)

        // This call order sets the indices: catalog 0, search 1, cart 2, favourite 3, profile 4.
        addTab(navigation, catalogTab, MainTab.TAB_CATALOG)
        addTab(navigation, searchTab, MainTab.TAB_SEARCH)
        addTab(navigation, cartTab, MainTab.TAB_CART)
        addTab(navigation, favouriteTab, MainTab.TAB_FAVOURITE)
        addTab(navigation, profileTab, MainTab.TAB_PROFILE)
    }

    private fun addTab(navigation: AHBottomNavigation, item: AHBottomNavigationItem, tab: MainTab) {
        navigation.addItem(item)
        tabs.add(tab)
    }

    private fun applyStyle(navigation: AHBottomNavigation) {
        navigation.setDefaultBackgroundColor(ContextCompat.getColor(context, R.color.white))
        navigation.setBehaviorTranslationEnabled(false)
        navigation.setAccentColor(ContextCompat.getColor(context, R.color.dark_sky_blue))
        navigation.setInactiveColor(ContextCompat.getColor(context, R.color.greyish))
        navigation.setNotificationBackgroundColor(ContextCompat.getColor(context, R.color.tangerine))
    }

    fun getTab(index: Int): MainTab {
        // Any out-of-range index falls back to TAB_CATALOG, and so does every index before setup,
        // when tabs is empty.
        if (index < tabs.size && index >= 0) {
            return tabs[index]
        } else {
            return MainTab.TAB_CATALOG
        }
    }

    /**
     * Returns -1 for a tab that was never added, for example any tab before setupNavigation has
     * run.
     */
    fun indexOfTab(tab: MainTab): Int =
            tabs.indexOf(tab)
}
