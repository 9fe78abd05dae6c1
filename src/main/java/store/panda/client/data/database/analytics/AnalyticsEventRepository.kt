/*
 * Stores, counts, loads and deletes analytics events and their parameters through the DAOs of
 * AnalyticsDataBaseHelper. Each method is synchronized on the repository and ends by closing the
 * connection sources of the DAOs it used. When a DAO is null, its operations are skipped without
 * any error.
 */
package store.panda.client.data.database.analytics

import store.panda.client.data.analylics.dbo.EventDbo
import java.io.IOException
import java.sql.SQLException

class AnalyticsEventRepository(private val helper: AnalyticsDataBaseHelper) {

    @Synchronized
    @Throws(IOException::class, SQLException::class)
    fun saveEvent(event: EventDbo) {
        val eventDao = helper.eventDao
        val parameterDao = helper.parameterDao
        // The event row is created before its parameters so that each parameter can be linked to
        // an existing event.
        eventDao?.create(event)
        val parameters = event.params
        if (parameters != null) {
            for (parameterDbo in parameters) {
                // Each parameter is tied to its event before it is inserted.
                parameterDbo.setEvent(event)
                parameterDao?.create(parameterDbo)
            }
        }
        eventDao?.connectionSource?.close()
        parameterDao?.connectionSource?.close()
    }

    @Synchronized
    fun countEvents(): Long {
        val eventDao = helper.eventDao
        // The result is null when the DAO is unavailable, and that case is turned into a count of
        // 0 below.
        val countResult = helper.eventDao?.countOf()
        eventDao?.connectionSource?.close()

        return countResult ?: 0
    }

    @Synchronized
    fun deleteEvents(events: List<EventDbo>) {
        val eventDao = helper.eventDao
        val parameters = helper.parameterDao
        for (event in events) {
            val eventParameters = event.params
            // An event's parameters are removed before the event row itself.
            if (eventParameters != null && parameters != null) {
                parameters.delete(eventParameters)
            }
            eventDao?.delete(event)
        }
        eventDao?.connectionSource?.close()
        parameters?.connectionSource?.close()
    }

    // Loads at most 50 stored events at a time.
    @Synchronized
    fun loadEvents(): List<EventDbo> {
        val eventDao = helper.eventDao
        val queryBuilder = eventDao?.queryBuilder()
        // No ordering is set, so SQLite decides which 50 rows come back.
        queryBuilder?.limit(50L)
        val result = eventDao?.query(queryBuilder?.prepare())
        eventDao?.connectionSource?.close()

        // An unavailable DAO gives an empty list rather than null.
        return result ?: emptyList()
    }
}
