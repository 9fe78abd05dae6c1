/*
 * Collects help-search state between flushes: the latest query and the help section titles viewed.
 * flush sends one HELP_SECTION_VIEW per distinct title with the query, then ACTION_SEARCH_HELP,
 * and only then clears both.
 */
package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.Parameter

class SearchHelpAnalytics {
    private var searchQuery: String? = null
    /**
     * The HashSet drops repeated titles and does not keep the order in which they were added.
     */
    private val helpSectionTitles = hashSetOf<String>()

    private fun sendSearchHelp() {
        val list = mutableListOf<Parameter>()
        list.add(Parameter("search", searchQuery))
        Analytics.trackEventWithAttributeList(AnalyticsEventType.ACTION_SEARCH_HELP, list)
    }

    private fun sendHelpSectionViews() {
        for (title in helpSectionTitles) {
            val list = mutableListOf<Parameter>()
            list.add(Parameter("page_title", title))
            list.add(Parameter("search", searchQuery))
            Analytics.trackEventWithAttributeList(AnalyticsEventType.HELP_SECTION_VIEW, list)
        }
    }

    fun getSearchQuery(): String? = searchQuery

    fun flush() {
        sendHelpSectionViews()
        // With no query set this still sends ACTION_SEARCH_HELP, with a null search value.
        sendSearchHelp()
        reset()
    }

    fun reset() {
        searchQuery = null
        helpSectionTitles.clear()
    }

    fun addHelpSectionTitle(title: String) {
        helpSectionTitles += title
    }

    fun setSearchQuery(title: String) {
        searchQuery = title
    }
}
