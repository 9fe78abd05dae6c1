/*
 * Fetches help categories by calling getBrands and unwrapping the data field of its response.
 */
package store.panda.client.repository

import rx.Observable
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.misc.CategoriesResponse

class HelpDataRepository(private val pandaoApiService: PandaApi) {

    fun getHelpData(): Observable<CategoriesResponse> {
        return pandaoApiService.getBrands().map { it.data }
    }
}
