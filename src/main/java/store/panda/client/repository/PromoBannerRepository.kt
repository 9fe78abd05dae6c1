/*
 * Passes promo banner lookup by id, saving, and deletion of entries older than a given time to the
 * database class of the same name, which is imported under an alias.
 */
package store.panda.client.repository

import store.panda.client.data.database.pandao.PromoBannerRepository as PandaoPromoBannerRepository
import store.panda.client.data.model.PromoBannerEntity

class PromoBannerRepository(private val pandaoDataBaseWrapper: PandaoPromoBannerRepository) {

    fun getPromoBanner(id: String): PromoBannerEntity? = pandaoDataBaseWrapper.findById(id)

    fun deletePromoBanner(time: Long) {
        pandaoDataBaseWrapper.deleteOlderThan(time)
    }

    fun savePromoBanner(promoBannerEntity: PromoBannerEntity) {
        pandaoDataBaseWrapper.save(promoBannerEntity)
    }
}
