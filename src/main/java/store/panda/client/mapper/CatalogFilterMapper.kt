/*
 * Builds the filter screen state from raw filter data and the current tag list. It picks a
 * currency, walks the sorted tags once to collect the price-from, price-to, sorting and
 * boolean-filter tags by their numeric type, then derives the price bounds and the applied boolean
 * filters. These are bundled with the category id and two checkbox flags into FilterParameters.
 * The returned FiltersEntity carries those parameters together with the category, the same sorted
 * tag list and the chosen currency.
 */
package store.panda.client.mapper

import kotlin.math.ceil
import kotlin.math.floor

import store.panda.client.data.model.AppliedFilters
import store.panda.client.data.model.BooleanFilter
import store.panda.client.data.model.Category
import store.panda.client.data.model.FilterTag
import store.panda.client.data.model.Price
import store.panda.client.data.model.PriceFilter
import store.panda.client.presentation.screens.filters.FilterParameters
import store.panda.client.presentation.screens.filters.FiltersEntity
import store.panda.client.presentation.screens.filters.FiltersRawData

class CatalogFilterMapper : AbstractMapper<FiltersRawData, FiltersEntity>() {

    override fun map(value: FiltersRawData): FiltersEntity {
        val filtersData = value.filtersData
        val priceFilterRange: PriceFilter? = filtersData.priceFilter
        // Currency preference: the price-from currency, then the price-to currency, then the
        // data-level currency; with no price filter only the last is used.
        val currency = if (priceFilterRange != null) {
            priceFilterRange.priceFrom.currency ?: priceFilterRange.priceTo.currency ?: filtersData.currency
        } else {
            filtersData.currency
        }

        val tagListManager = value.tagListManager
        val filterTags = tagListManager.sortedTags
        val booleanFilters = mutableListOf<BooleanFilter>()

        var priceFromTag: FilterTag<*>? = null
        var priceToTag: FilterTag<*>? = null
        var sortingTag: FilterTag<*>? = null
        // tag types: 15 sorting, 16 price from, 17 price to, 18 boolean filter
        for (filterTag in filterTags) {
            when (filterTag.type) {
                16 -> priceFromTag = filterTag
                17 -> priceToTag = filterTag
                18 -> booleanFilters.add(filterTag.content as BooleanFilter)
                15 -> sortingTag = filterTag
            }
        }

        // Safe casts: content that is not a Price gives null, so the range bound is used instead.
        val priceFrom = priceFromTag?.content as? Price
        val priceTo = priceToTag?.content as? Price

        // -1F marks that there is no price filter. Example: with no tags and a range of 12.7 to
        // 99.2, the bounds become 12.0 and 100.0, so the rounded defaults enclose the whole range;
        // a tag's price is used as it is.
        val priceFromValue = when (priceFilterRange) {
            null -> -1F
            else -> priceFrom?.price ?: floor(priceFilterRange.priceFrom.price.toDouble()).toFloat()
        }

        val priceToValue = when (priceFilterRange) {
            null -> -1F
            else -> priceTo?.price ?: ceil(priceFilterRange.priceTo.price.toDouble()).toFloat()
        }

        // Empty when there is no sorting tag or when its requestParamValue is null.
        val sortingTagValue = sortingTag?.requestParamValue ?: ""

        val appliedFilters = AppliedFilters()

        for (booleanFilter in booleanFilters) {
            appliedFilters.putFilter(booleanFilter.key, booleanFilter.id, booleanFilter.title)
        }

        // Content that is not a Category gives a null category and so a null category id.
        val typeTwo = tagListManager.findTypeThreeTag()
        val category = typeTwo?.content as? Category

        val isFastDeliveryChecked = tagListManager.hasType19Tag()
        val isHigherRatingChecked = tagListManager.hasType20Tag()

        val parameters = FilterParameters(
                isFastDeliveryChecked,
                isHigherRatingChecked,
                appliedFilters,
                sortingTagValue,
                priceFilterRange,
                priceFromValue,
                priceToValue,
                category?.id
        )
        // The tag list passed here is the same sorted list that was scanned above.
        return FiltersEntity(parameters, category, filterTags, currency)
    }
}
