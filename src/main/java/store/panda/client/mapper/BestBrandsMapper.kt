/*
 * Converts a BestBrandsModel into a TopShopsModel by copying its promo id, title and list
 * unchanged.
 */
package store.panda.client.mapper

import store.panda.client.data.model.BestBrandsModel
import store.panda.client.data.model.TopShopsModel

class BestBrandsMapper : AbstractMapper<BestBrandsModel, TopShopsModel>() {
    override fun map(value: BestBrandsModel): TopShopsModel {
        return TopShopsModel(value.promoId, value.title, value.list)
    }
}
