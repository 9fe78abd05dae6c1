/*
 * Opens the SQLite database named "analytics" at version 2 through OrmLite and hands out DAOs for
 * events and their parameters. Both tables are created on first open. An upgrade drops the
 * parameter table, then the event table, and recreates both, so stored analytics rows are lost.
 * Each SQLException is logged with Timber.e and swallowed, so failures show up only as null DAOs
 * or missing tables.
 */
package store.panda.client.data.database.analytics

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import timber.log.Timber
import store.panda.client.data.analylics.dbo.EventDbo
import store.panda.client.data.analylics.dbo.ParameterDbo
import java.sql.SQLException

class AnalyticsDataBaseHelper(context: Context) :
    OrmLiteSqliteOpenHelper(context, DATA_BASE_NAME, null, CURRENT_VERSION) {

    /**
     * Returns null when the DAO cannot be built, after passing the error to Timber.e, so callers must
     * handle null.
     */
    val eventDao: Dao<EventDbo, Long>?
        get() {
            try {
                return getDao<Dao<EventDbo, Long>, EventDbo>(EventDbo::class.java)
            } catch (e: SQLException) {
                Timber.e(e)
            }

            return null
        }

    /**
     * Follows the same rule as eventDao: it is null when the DAO cannot be built, and the error
     * goes to Timber.e.
     */
    val parameterDao: Dao<ParameterDbo, Long>?
        get() {
            try {
                return getDao<Dao<ParameterDbo, Long>, ParameterDbo>(ParameterDbo::class.java)
            } catch (e: SQLException) {
                Timber.e(e)
            }

            return null
        }

    override fun onCreate(database: SQLiteDatabase?, connectionSource: ConnectionSource?) {
        try {
            TableUtils.createTable<EventDbo>(connectionSource, EventDbo::class.java)
            TableUtils.createTable<ParameterDbo>(connectionSource, ParameterDbo::class.java)
        } catch (e: SQLException) {
            Timber.e(e)
        }

    }

    override fun onUpgrade(database: SQLiteDatabase?, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        try {
            // With ignoreErrors set to true, dropTable passes when a table is already absent.
            // Parameters, which are linked to events, are dropped before events.
            TableUtils.dropTable<ParameterDbo, Long>(parameterDao, true)
            TableUtils.dropTable<EventDbo, Long>(eventDao, true)
            // Recreates both tables empty under the new version.
            onCreate(database, connectionSource)
        } catch (e: SQLException) {
            Timber.e(e)
        }

    }

    companion object {

        private val DATA_BASE_NAME = "analytics"
        private val CURRENT_VERSION = 2
    }

}
