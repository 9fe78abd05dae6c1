/*
 * Reads, saves and prunes promo banner records in the pandao database. Each method is
 * synchronized, catches any Exception and logs it with Timber.e. After its operation, each method
 * closes the DAO connection source.
 */
package store.panda.client.data.database.pandao

import store.panda.client.data.model.PromoBannerEntity
import timber.log.Timber

class PromoBannerRepository(private val helper: PandaoDataBaseHelper) {

    @Synchronized
    fun findById(id: String): PromoBannerEntity? {
        var result: PromoBannerEntity? = null
        try {
            val dao = helper.promoBannerDao
            if (dao != null) {
                val where = dao.queryBuilder().where().eq(PromoBannerEntity.NAME_ID, id)
                // queryForFirst returns null when no banner has this id. Any failure also makes
                // the method return null.
                result = dao.queryForFirst(where?.prepare())
            }
            dao?.connectionSource?.close()
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }

        return result
    }

    @Synchronized
    fun deleteOlderThan(timestamp: Long) {
        try {
            val dao = helper.promoBannerDao
            val deleteBuilder = dao?.deleteBuilder()
            // The comparison is strict less-than, so a banner whose timestamp equals the argument
            // is kept. For example, an argument of 1000 deletes a row stamped 999 but not one
            // stamped 1000.
            deleteBuilder?.where()?.lt(PromoBannerEntity.NAME_TIMESTAMP, timestamp)
            deleteBuilder?.delete()
            dao?.connectionSource?.close()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    @Synchronized
    fun save(promoBannerEntity: PromoBannerEntity) {
        try {
            val dao = helper.promoBannerDao
            // createOrUpdate matches rows on the id column, so saving the same id twice leaves a
            // single row.
            dao?.createOrUpdate(promoBannerEntity)
            dao?.connectionSource?.close()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

}
