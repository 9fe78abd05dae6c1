/*
 * Converts analytics events in both directions. toEventDbo turns a StringEvent into a storable
 * EventDbo stamped with the current time, and toAnalyticsEvents turns stored EventDbo rows back
 * into EventDto objects with a formatted timestamp. Parameters pass through the two private
 * helpers, which drop every entry whose value is null, so neither side carries a null-valued
 * parameter. One SimpleDateFormat instance is shared by all conversions.
 */
package store.panda.client.mapper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import store.panda.client.analytics.dto.EventDto
import store.panda.client.analytics.dto.ParameterDto
import store.panda.client.analytics.params.Parameter
import store.panda.client.analytics.params.StringEvent
import store.panda.client.data.analylics.dbo.EventDbo
import store.panda.client.data.analylics.dbo.ParameterDbo

class AnalyticsMapper {

    /**
     * Output has milliseconds followed by a numeric zone offset such as +0300; Locale.US keeps the
     * digits and separators fixed whatever the device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ", Locale.US)

    fun toEventDbo(event: StringEvent): EventDbo {
        // The first argument is passed as null, and the timestamp is wall-clock milliseconds taken
        // at the moment of mapping.
        return EventDbo(null,
                System.currentTimeMillis(),
                event.value,
                toParameterDbos(event.params))
    }

    fun toAnalyticsEvents(events: List<EventDbo>): List<EventDto> {
        val analyticsEvents = mutableListOf<EventDto>()
        // Input order is kept, one EventDto per row; an empty list gives an empty list.
        for (event in events) {
            analyticsEvents.add(toAnalyticsEvent(event))
        }
        return analyticsEvents
    }

    private fun toParameterModels(parameterDbos: Collection<ParameterDbo>?): List<ParameterDto> {
        val parameters = mutableListOf<ParameterDto>()
        // A null parameter collection yields an empty list rather than failing.
        if (parameterDbos != null) {
            for (parameterDbo in parameterDbos) {
                if (parameterDbo.value != null) {
                    parameters.add(ParameterDto(name = parameterDbo.name, value = parameterDbo.value))
                }
            }
        }
        return parameters
    }

    private fun toParameterDbos(parameters: Array<Parameter>?): List<ParameterDbo> {
        val parameterDbos = mutableListOf<ParameterDbo>()
        if (parameters != null) {
            for (parameter in parameters) {
                if (parameter.value != null) {
                    parameterDbos.add(ParameterDbo(null, parameter.name, parameter.value))
                }
            }
        }
        return parameterDbos
    }

    private fun toAnalyticsEvent(eventDbo: EventDbo): EventDto {
        // Epoch milliseconds are rendered in the formatter's time zone, which is the device
        // default since none is set.
        val timestamp = dateFormat.format(Date(eventDbo.timestamp))
        val parameters = toParameterModels(eventDbo.params)
        // A null stored value makes the !! below throw, which aborts the whole toAnalyticsEvents
        // batch.
        return EventDto(timestamp = timestamp,
                value = eventDbo.value!!,
                parameters = parameters)
    }
}
