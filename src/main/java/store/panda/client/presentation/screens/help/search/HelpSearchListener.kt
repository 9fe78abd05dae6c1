/*
 * Callbacks from the search rows: a chosen result's id and title, or the connect-us click.
 */
package store.panda.client.presentation.screens.help.search

interface HelpSearchListener {

    fun onItemSelected(id: Int, title: String)

    fun onConnectUsClicked()
}
