/*
 * Holds a review filter's id and title and writes them to a Parcel and reads them back.
 */
package store.panda.client.data.remote.misc

import android.os.Parcel
import android.os.Parcelable

data class ReviewFilter(
        val id: String,
        val title: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes id, then title; createFromParcel reads them in this same order, so the two methods
     * must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it rebuilds
         * instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewFilter> = ReviewFilterCreator()
    }

    class ReviewFilterCreator : Parcelable.Creator<ReviewFilter> {

        override fun createFromParcel(source: Parcel) =
                ReviewFilter(
                        source.readString(),
                        source.readString()
                )

        override fun newArray(size: Int): Array<ReviewFilter?> = arrayOfNulls(size)
    }
}
