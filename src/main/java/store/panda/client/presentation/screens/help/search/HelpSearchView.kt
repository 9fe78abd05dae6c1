/*
 * Screen operations a search presenter drives: results, a result page, empty, progress or
 * chat-disabled states, clearing data, and opening general chat.
 */
package store.panda.client.presentation.screens.help.search

import store.panda.client.presentation.base.MvpView

interface HelpSearchView : MvpView {

    fun startChatGeneral()

    fun showSearchResult(result: ArrayList<SearchEntity>)

    fun showPageScreen(id: Int, title: String, text: String?)

    fun showEmptyState()

    fun showChatDisabledView()

    fun clearData()

    fun showProgressView()
}
