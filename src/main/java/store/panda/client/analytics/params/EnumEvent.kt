/*
 * Carries an analytics event type with an optional parameter array across an Android Parcel. The
 * writer stores the enum name, a presence flag, then the count and each Parameter in turn. The
 * creator reads the same fields in the same order, so both sides must change together.
 */
package store.panda.client.analytics.params

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.analytics.Analytics

class EnumEvent(
        val event: Analytics.AnalyticsEventType,
        val params: Array<Parameter>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(event.name)
        // The 1/0 flag lets the reader tell a null array apart from an empty one.
        if (params != null) {
            parcel.writeInt(1)
            parcel.writeInt(params.size)
            for (p in params) {
                p.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = EnumEventCreator()
    }

    class EnumEventCreator : Parcelable.Creator<EnumEvent> {
        override fun createFromParcel(parcel: Parcel): EnumEvent {
            val name = parcel.readString()
            // valueOf throws IllegalArgumentException if the parcel holds a name that is not in
            // the enum.
            val event: Analytics.AnalyticsEventType = Analytics.AnalyticsEventType.valueOf(name)
            val params = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                Array(size, { Parameter.CREATOR.createFromParcel(parcel) })
            } else null

            return EnumEvent(event, params)
        }

        override fun newArray(size: Int): Array<EnumEvent?> = arrayOfNulls(size)
    }
}
