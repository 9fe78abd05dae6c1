/*
 * Wraps the analytics event DAO. saveEvent first converts a StringEvent to an EventDbo through the
 * mapper, then stores it. Counting, loading and the batch call on saveEvents pass straight to the
 * DAO with no mapping.
 */
package store.panda.client.repository

import java.io.IOException
import java.sql.SQLException
import store.panda.client.analytics.params.StringEvent
import store.panda.client.data.analylics.dbo.EventDbo
import store.panda.client.data.database.analytics.AnalyticsEventRepository as EventDao
import store.panda.client.mapper.AnalyticsMapper

class AnalyticsEventRepository(
        private val mapper: AnalyticsMapper,
        private val dao: EventDao
) {

    @Throws(IOException::class, SQLException::class)
    fun saveEvent(event: StringEvent) {
        dao.saveEvent(mapper.toEventDbo(event))
    }

    fun getEventCount(): Long {
        return dao.countEvents()
    }

    fun getEvents(): List<EventDbo> {
        return dao.loadEvents()
    }

    fun saveEvents(events: List<EventDbo>) {
        dao.deleteEvents(events)
    }
}
