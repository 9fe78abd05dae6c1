/*
 * Holds a list of review filters and flattens it into a Parcel as a count followed by each
 * filter's fields, which the creator reads back in the same order.
 */
package store.panda.client.data.remote.misc

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ReviewFiltersData(
        val filters: List<ReviewFilter>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(filters) {
            // The count goes first so createFromParcel knows how many filters to read; with two
            // filters the Parcel holds 2, id1, title1, id2, title2.
            dest.writeInt(size)
            forEach { it.writeToParcel(dest, 0) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewFiltersData> = ReviewFiltersCreator()
    }

    class ReviewFiltersCreator : Parcelable.Creator<ReviewFiltersData> {

        override fun createFromParcel(source: Parcel): ReviewFiltersData {
            val size = source.readInt()
            // Sizes the list to the count it has read; a count of zero gives an empty list.
            val filtersList = ArrayList<ReviewFilter>(size).also { list ->
                repeat(size) {
                    list.add(ReviewFilter.CREATOR.createFromParcel(source))
                }
            }
            return ReviewFiltersData(filtersList)
        }

        override fun newArray(size: Int): Array<ReviewFiltersData?> = arrayOfNulls(size)
    }
}
