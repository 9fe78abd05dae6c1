package store.panda.client.analytics.appsflyer

import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.Price
import store.panda.client.data.model.ProductSummary
import store.panda.client.repository.UserProfileRepository

/**
 * Picks the price reported to analytics and converts points prices into a currency price.
 */
class ProductPriceHelper(private val userProvider: UserProfileRepository) {
    /**
     * Key "point" for points products and "money" otherwise. The value is the display price.
     */
    fun productPriceParam(product: ProductSummary): Parameter {
        val priceType = if (product.isProductForPoints()) "point" else "money"
        return Parameter(priceType, getDisplayPrice(product).price.toString())
    }

    // a discounted price that is not positive falls back to the regular minimum price
    fun getDisplayPrice(product: ProductSummary): Price =
            product.minDiscountPrice?.takeIf { it.price >= Float.MIN_VALUE } ?: product.minPrice

    // prices in points are replaced by a zero price in the user's (or the default) currency
    fun normalizePrice(price: Price, defaultCurrency: String = "RUB"): Price {
        // A "POINT" price is never returned. For example, Price(500, "POINT") with no cached user
        // becomes Price(0, "RUB").
        return price.takeIf { it.currency != "POINT" }
                ?: Price(0f, userProvider.cachedUser?.currency ?: defaultCurrency)
    }
}
