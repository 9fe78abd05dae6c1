/*
 * Discount timing and optional analytics parameters attached to a push notification. Parceling is
 * done by hand. The list is written as a presence flag, then a count, then each Parameter, and the
 * creator reads it back in that same sequence. This keeps a null list distinct from an empty one.
 */
package store.panda.client.presentation.delegates.notification

import android.annotation.SuppressLint
import store.panda.client.analytics.params.Parameter

@SuppressLint("ParcelCreator")
data class PushExtraParams(val initSince: Long,
                           val secondsLeft: Long,
                           val analyticsParams: List<Parameter>?) : android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeLong(initSince)
        parcel.writeLong(secondsLeft)
        // Layout for a list of two items: int 1, int 2, then two Parameters. A null list writes a
        // single int 0.
        analyticsParams?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { parameter ->
                parameter.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    class PushExtraParamsCreator : android.os.Parcelable.Creator<PushExtraParams> {
        override fun createFromParcel(parcel: android.os.Parcel): PushExtraParams {
            val initSince = parcel.readLong()
            val secondsLeft = parcel.readLong()
            var analyticsParams: MutableList<Parameter>? = null
            // A flag of 0 leaves the list null. A flag of 1 with a count of 0 yields an empty
            // list.
            if (parcel.readInt() != 0) {
                var listSize = parcel.readInt()
                analyticsParams = ArrayList<Parameter>(listSize)
                // Reads exactly listSize Parameters, counting down. Each one is read by
                // Parameter.CREATOR.
                while (listSize != 0) {
                    analyticsParams.add(Parameter.CREATOR.createFromParcel(parcel))
                    listSize--
                }
            }
            return PushExtraParams(initSince, secondsLeft, analyticsParams)
        }

        override fun newArray(size: Int): Array<PushExtraParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator.
         */
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PushExtraParams> = PushExtraParamsCreator()
    }

}
