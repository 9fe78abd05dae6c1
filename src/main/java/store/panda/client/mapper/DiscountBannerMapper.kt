/*
 * Copies a discount-products banner into a promo banner, passing its promoId as both the first and
 * the fourth constructor argument.
 */
package store.panda.client.mapper

import store.panda.client.data.model.DiscountProductsBanner
import store.panda.client.data.model.PromoBanner

class DiscountBannerMapper : AbstractMapper<DiscountProductsBanner, PromoBanner>() {
    override fun map(value: DiscountProductsBanner): PromoBanner {
        return value.let {
            PromoBanner(it.promoId, it.title, it.image, it.promoId, it.background, it.description)
        }
    }
}
