/*
 * Wraps a list of EventDto objects as the "events" array of a request body.
 */
package store.panda.client.analytics.dto

import com.google.gson.annotations.SerializedName

data class EventsRequestDto(
    @SerializedName("events")
    private val events: List<EventDto>,
)
