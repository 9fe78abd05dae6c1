/*
 * Wraps help-page API calls and unwraps each response's data payload; four of the six calls keep
 * only the first page in items.
 */
package store.panda.client.repository

import rx.Observable
import store.panda.client.data.model.HelpPage
import store.panda.client.data.model.HelpSearchResult
import store.panda.client.data.remote.PandaApi

class InfoPageRepository(private val pandaoApiService: PandaApi) {

    fun getInfoPages(): Observable<List<HelpPage>> {
        // Assumes data is non-null; a null data or, below, an empty items list throws inside map,
        // which RxJava delivers as onError.
        return pandaoApiService.getHelpPages().map { it.data!!.items }
    }

    fun getDefaultInfoPage(): Observable<HelpPage> {
        return pandaoApiService.getInfoStatuses().map { it.data!!.items[0] }
    }

    fun getInfoPageByIndex(index: Int): Observable<HelpPage> {
        return pandaoApiService.getHelpPage(index).map { it.data!!.items[0] }
    }

    fun searchInfoPages(query: String): Observable<HelpSearchResult> {
        return pandaoApiService.searchHelp(query).map { it.data!!.search }
    }

    fun getInfoPageByPageId(infoPageId: String): Observable<HelpPage> {
        return pandaoApiService.getInfoPage(infoPageId).map { it.data!!.items[0] }
    }

    /**
     * Sends the feedback flag for the page and returns the first page of the response.
     */
    fun getInfoPageWithFlag(id: String, flag: Boolean): Observable<HelpPage> {
        return pandaoApiService.sendInfoFeedback(id, flag).map { it.data!!.items[0] }
    }
}
