/*
 * Translates insertion type names into snake_case analytics names through a fixed table. Any name
 * outside the table maps to null.
 */
package store.panda.client.mapper

class InsertionNameMapper : AbstractMapper<String, String>() {

    override fun map(value: String): String? {
        // Most entries just drop the insertion prefix, but insertionTopProductsForPoints becomes
        // best_products_for_points.
        return when (value) {
            "insertionFastDelivery" -> "fast_delivery"
            "insertionAdvertBannerManual" -> "advert_banner_manual"
            "insertionProductOfADay" -> "product_of_a_day"
            "insertionProductOfAnHour" -> "product_of_an_hour"
            "insertionDiscountProductsBanner" -> "discount_products_banner"
            "insertionTopProductsForPoints" -> "best_products_for_points"
            "insertionBanner" -> "banner"
            "insertionBestOffers" -> "best_offers"
            "insertionAdvertBannerAuto" -> "advert_banner_auto"
            else -> null
        }
    }
}
