/*
 * Carries a free-form event name with an optional parameter array across an Android Parcel, in the
 * same layout as EnumEvent: the value string, a presence flag, then a count followed by each
 * Parameter. Equality and hashing look at array contents, so separately built arrays holding equal
 * Parameters compare equal.
 */
package store.panda.client.analytics.params

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

class StringEvent(
        val value: String,
        val params: Array<Parameter>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?) =
            if (this === other)
                true
            else
                other is StringEvent
                        && this.value == other.value
                        && Arrays.equals(this.params, other.params)

    /**
     * contentHashCode keeps the hash consistent with the content-based equals; null params add 0.
     */
    override fun hashCode() =
            value.hashCode() * 31 + (params?.contentHashCode() ?: 0)

    override fun toString() = "Event(value=$value, params=${params?.contentToString()})"

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(value)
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
        val CREATOR = StringEventCreator()
    }

    class StringEventCreator : Parcelable.Creator<StringEvent> {
        override fun createFromParcel(parcel: Parcel): StringEvent {
            val value = parcel.readString()
            // Zero means the writer saw null params; otherwise the next int is the element count.
            val params = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                Array(size, { Parameter.CREATOR.createFromParcel(parcel) })
            } else null

            return StringEvent(value, params)
        }

        override fun newArray(size: Int): Array<StringEvent?> = arrayOfNulls(size)
    }
}
