/*
 * Holds the filter screen's editable selection (delivery, rating and discount toggles, applied
 * filters, sort key, price bounds and category) and carries it across Android parcels. The
 * presenter reads the derived price properties to decide which price tags to show, while the
 * listener callbacks and updatePriceRange write into the object. A price bound of -1 is the
 * default, and updatePriceRange ignores it. writeToParcel and the creator must keep the same field
 * order, because each reads or writes the parcel positionally.
 */
package store.panda.client.presentation.screens.filters

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.ceil
import kotlin.math.floor
import store.panda.client.data.model.AppliedFilters
import store.panda.client.data.model.Price
import store.panda.client.data.model.PriceFilter
import store.panda.client.presentation.screens.filters.listeners.FilterSearchListener

data class FilterParameters(var fastDelivery: Boolean,
                            var highRating: Boolean,
                            var appliedFilters: AppliedFilters,
                            var sort: String,
                            var priceFilter: PriceFilter?,
                            var currentPriceFrom: Float = -1f,
                            var currentPriceTo: Float = -1f,
                            var categoryId: String?,
                            var hasDiscount: Boolean = false)
    : Parcelable, Cloneable, FilterSearchListener {

    /**
     * Null when there is no priceFilter. Otherwise it pairs the current lower bound with the
     * currency of the filter's own lower price.
     */
    val priceFrom: Price?
        get() = priceFilter?.let { Price(currentPriceFrom, it.priceFrom.currency) }
    val priceTo: Price?
        get() = priceFilter?.let { Price(currentPriceTo, it.priceTo.currency) }
    /**
     * Compared against the floor of the filter's minimum. For example, a minimum of 10.4 floors to
     * 10, so a currentPriceFrom of 10 counts as unchanged and 11 counts as changed. The result is
     * false when priceFilter is null.
     */
    val isPriceFromChanged: Boolean
        get() = priceFilter?.let { currentPriceFrom.toDouble() != floor(it.priceFrom.price.toDouble()) } ?: false
    /**
     * Compared against the ceiling of the filter's maximum. For example, 99.2 rounds up to 100, so
     * only a currentPriceTo other than 100 counts as changed.
     */
    val isPriceToChanged: Boolean
        get() = priceFilter?.let { currentPriceTo.toDouble() != ceil(it.priceTo.price.toDouble()) } ?: false

    public override fun clone(): FilterParameters {
        // appliedFilters and priceFilter go through their own constructors rather than passing the
        // existing references into the clone.
        val clone = FilterParameters(fastDelivery, highRating, AppliedFilters(appliedFilters), sort, priceFilter?.let { PriceFilter(it) }, currentPriceFrom, currentPriceTo, categoryId, hasDiscount)
        return clone as FilterParameters
    }

    override fun onQueryChanged(sorting: String) {
        this.sort = sorting
    }

    /**
     * Only values above -1 overwrite a bound. For example, updatePriceRange(-1f, 500f) keeps the
     * lower bound and sets the upper bound to 500.
     */
    fun updatePriceRange(priceFrom: Float, priceTo: Float) {
        if (priceFrom > -1) {
            currentPriceFrom = priceFrom
        }

        if (priceTo > -1) {
            currentPriceTo = priceTo
        }
    }

    /**
     * Unlike updatePriceRange, this writes both bounds unconditionally, including -1.
     */
    override fun onPriceRangeChanged(currentPriceFrom: Float, currentPriceTo: Float) {
        this.currentPriceFrom = currentPriceFrom
        this.currentPriceTo = currentPriceTo
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt((if (fastDelivery) 1 else 0))
        parcel.writeInt((if (highRating) 1 else 0))
        parcel.writeParcelable(appliedFilters, flags)
        parcel.writeString(sort)
        // The local copy allows a smart cast of the mutable property. The 1/0 marker tells the
        // creator whether PriceFilter fields follow, since the filter is written inline rather
        // than with writeParcelable.
        val priceFilter = this.priceFilter
        if (priceFilter != null) {
            parcel.writeInt(1)
            priceFilter.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeFloat(currentPriceFrom)
        parcel.writeFloat(currentPriceTo)
        parcel.writeString(categoryId)
        parcel.writeInt((if (hasDiscount) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterParameters> = FilterParametersCreator()
    }

    class FilterParametersCreator : Parcelable.Creator<FilterParameters> {

        override fun newArray(size: Int): Array<FilterParameters?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FilterParameters {
            // Reads fields in exactly the order writeToParcel wrote them. A null sort string fails
            // on the non-null assertion.
            return FilterParameters(parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readParcelable(FilterParameters::class.java.classLoader),
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) PriceFilter.CREATOR.createFromParcel(parcel) else null,
                    parcel.readFloat().toFloat(),
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readInt() != 0)
        }
    }

}
