/*
 * Builds InsertionMetaData from an insertion's type and the promo id and title of its content.
 * Eight content classes are recognized, each in its own branch. Any other content yields null.
 */
package store.panda.client.mapper

import store.panda.client.data.model.BestOffers
import store.panda.client.data.model.DiscountProductsBanner
import store.panda.client.data.model.FastDeliveryProducts
import store.panda.client.data.model.Insertion
import store.panda.client.data.model.InsertionMetaData
import store.panda.client.data.model.ProductsForPoints
import store.panda.client.data.model.ProductsOfADay
import store.panda.client.data.model.ProductsOfAnHour
import store.panda.client.data.model.PromoBanner
import store.panda.client.data.model.TopShopsModel

class PromoMapper : AbstractMapper<Insertion<Any>, InsertionMetaData?>() {

    override fun map(value: Insertion<Any>): InsertionMetaData? {
        val content = value.content

        // Each branch reads promoId and title through its own smart cast. A new content type needs
        // its own branch here, or its insertions map to null.
        return when (content) {
            is ProductsOfAnHour -> InsertionMetaData(content.promoId, content.title, value.type)
            is ProductsOfADay -> InsertionMetaData(content.promoId, content.title, value.type)
            is BestOffers -> InsertionMetaData(content.promoId, content.title, value.type)
            is ProductsForPoints -> InsertionMetaData(content.promoId, content.title, value.type)
            is TopShopsModel -> InsertionMetaData(content.promoId, content.title, value.type)
            is FastDeliveryProducts -> InsertionMetaData(content.promoId, content.title, value.type)
            is PromoBanner -> InsertionMetaData(content.promoId, content.title, value.type)
            is DiscountProductsBanner -> InsertionMetaData(content.promoId, content.title, value.type)
            else -> null
        }
    }
}
