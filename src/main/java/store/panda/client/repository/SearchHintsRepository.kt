package store.panda.client.repository

import rx.Observable
import store.panda.client.data.model.SearchSuggestions
import store.panda.client.data.remote.PandaApi

/**
 * Search screen data: the dashboard of recent and popular searches, and query hints.
 */
class SearchHintsRepository(private val pandaoApiService: PandaApi) {

    fun getDashboard(imageWidth: Int): Observable<SearchSuggestions> =
        pandaoApiService.getSearchDashboard(imageWidth).map { it.data }

    /**
     * Hints for the typed query; type narrows them, e.g. "brands", or is null for all.
     */
    fun search(query: String, type: String?): Observable<List<String>> =
        pandaoApiService.getSearchHints(query, type).map { it.data!!.hints }
}
