/*
 * Holds per-section counts and carries them across an Android Parcel. writeToParcel writes each
 * field in a fixed order, with the merchant map written as a count followed by key/value pairs.
 * CountersCreator starts from a default instance and reads the values back in that same order.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class Counters(
        var orders: Int = 0,
        var promosNotifications: Int = 0,
        var ordersNotifications: Int = 0,
        var points: Int = 0,
        var discussions: Int = 0,
        var merchantDiscussions: Map<String, Int> = emptyMap(),
        var supportMessages: Int = 0,
        var personalData: Int = 0
) : Parcelable {

    /**
     * Counts merchants whose discussion count is non-zero, not the total of their counts; for
     * example, {a=3, b=0, c=1} gives 2, not 4.
     */
    fun getMerchantDiscussionsCounter(): Int = merchantDiscussions.filter { it.value != 0 }.size

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(orders)
            writeInt(promosNotifications)
            writeInt(ordersNotifications)
            writeInt(points)
            writeInt(discussions)

            // The size is written before the entries so that the reader knows how many key/value
            // pairs follow.
            writeInt(merchantDiscussions.size)
            merchantDiscussions.forEach {
                writeString(it.key)
                writeInt(it.value)
            }

            writeInt(supportMessages)
            writeInt(personalData)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CountersCreator()
    }

    class CountersCreator : Parcelable.Creator<Counters> {
        override fun createFromParcel(source: Parcel): Counters {
            // Each field starts at its default and is overwritten; the reads must follow
            // writeToParcel's order exactly, or values land in the wrong fields.
            val counters = Counters()
            counters.orders = source.readInt()
            counters.promosNotifications = source.readInt()
            counters.ordersNotifications = source.readInt()
            counters.points = source.readInt()
            counters.discussions = source.readInt()

            val merchantDiscussionsSize = source.readInt()
            val merchantDiscussions = mutableMapOf<String, Int>()
            // The range 1..size is empty when the size is 0 or negative, so no entries are read in
            // that case.
            for (i in 1..merchantDiscussionsSize) {
                merchantDiscussions.put(source.readString(), source.readInt())
            }
            counters.merchantDiscussions = merchantDiscussions

            counters.supportMessages = source.readInt()
            counters.personalData = source.readInt()

            return counters
        }

        override fun newArray(size: Int): Array<Counters?> = arrayOfNulls(size)
    }
}
