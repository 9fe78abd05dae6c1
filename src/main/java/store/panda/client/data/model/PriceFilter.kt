/*
 * A price range made of two Price bounds. It can be copied through the secondary constructor,
 * cloned through Object.clone, or passed through a Parcel, where each bound writes and reads
 * itself in turn.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class PriceFilter(val priceFrom: Price, val priceTo: Price) : Parcelable, Cloneable {

    /**
     * Takes each bound through Price.copy(). Object.clone, by contrast, shares the same Price
     * references.
     */
    constructor(priceFilter: PriceFilter) : this(priceFilter.priceFrom.copy(), priceFilter.priceTo.copy())

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes priceFrom and then priceTo. PriceFilterCreator reads them back in that same
        // order, so the two must stay in step.
        priceFrom.writeToParcel(parcel, 0)
        priceTo.writeToParcel(parcel, 0)
    }

    class PriceFilterCreator : Parcelable.Creator<PriceFilter> {

        override fun createFromParcel(parcel: Parcel): PriceFilter {
            return PriceFilter(
                    Price.CREATOR.createFromParcel(parcel),
                    Price.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PriceFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PriceFilter> = PriceFilterCreator()
    }
}
