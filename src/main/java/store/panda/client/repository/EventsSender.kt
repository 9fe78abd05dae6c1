/*
 * Posts a batch of analytics events to the API and unwraps each response, emitting only its data
 * as a PlaceholderResponse.
 */
package store.panda.client.repository

import rx.Observable
import store.panda.client.analytics.dto.EventsRequestDto
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.misc.PlaceholderResponse

class EventsSender(private val apiService: PandaApi) {

    fun sendEvents(events: EventsRequestDto): Observable<PlaceholderResponse> {
        return apiService.sendAnalytics(events)
                .map { it.data }
    }

}
