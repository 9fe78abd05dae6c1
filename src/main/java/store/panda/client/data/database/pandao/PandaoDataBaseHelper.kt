/*
 * Opens the SQLite database named "pandao" at version 1 through OrmLite; it holds one table of
 * promo banner records and hands out that table's DAO. The table is created on first open. On an
 * upgrade the table is dropped and recreated, which discards stored banners. SQLExceptions are
 * logged through Timber.e and swallowed.
 */
package store.panda.client.data.database.pandao

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import timber.log.Timber
import store.panda.client.data.model.PromoBannerEntity
import java.sql.SQLException

class PandaoDataBaseHelper(context: Context) :
    OrmLiteSqliteOpenHelper(context, DATA_BASE_NAME, null, CURRENT_VERSION) {

    /**
     * Null when the DAO cannot be built, after the error is passed to Timber.e.
     */
    val promoBannerDao: Dao<PromoBannerEntity, Long>?
        get() {
            try {
                return getDao<Dao<PromoBannerEntity, Long>, PromoBannerEntity>(PromoBannerEntity::class.java)
            } catch (e: SQLException) {
                Timber.e(e)
            }

            return null
        }

    /**
     * If creation fails here, the table stays missing, and later DAO calls fail inside
     * PromoBannerRepository, which logs them.
     */
    override fun onCreate(database: SQLiteDatabase?, connectionSource: ConnectionSource?) {
        try {
            TableUtils.createTable<PromoBannerEntity>(connectionSource, PromoBannerEntity::class.java)
        } catch (e: SQLException) {
            Timber.e(e)
        }

    }

    override fun onUpgrade(database: SQLiteDatabase?, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int) {
        try {
            // With ignoreErrors set to true, the drop passes when the table does not exist.
            TableUtils.dropTable<PromoBannerEntity, Long>(promoBannerDao, true)
            onCreate(database, connectionSource)
        } catch (e: SQLException) {
            Timber.e(e)
        }

    }

    /**
     * Raising CURRENT_VERSION triggers onUpgrade, which empties the banner table.
     */
    companion object {

        private val DATA_BASE_NAME = "pandao"
        private val CURRENT_VERSION = 1
    }

}
