/*
 * Represents one named analytics parameter with a nullable string value, comparable by content and
 * writable to a Parcel. The event classes write Parameters inline into their own parcels and read
 * them back through CREATOR.
 */
package store.panda.client.analytics.params

import android.os.Parcel
import android.os.Parcelable

class Parameter(
        val name: String,
        val value: String?
) : Parcelable {
    override fun toString(): String {
        return "Parameter(name='$name', value=$value)"
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?) =
            if (this === other)
                true
            else
                other is Parameter
                        && this.name == other.name
                        && this.value == other.value

    /**
     * A null value contributes 0, so Parameter("a", null) hashes to "a".hashCode() * 31.
     */
    override fun hashCode() =
            name.hashCode() * 31 + (value?.hashCode() ?: 0)

    /**
     * Writes name and then value; createFromParcel reads them back in that order, so reordering
     * one side swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = ParameterCreator()
    }

    class ParameterCreator : Parcelable.Creator<Parameter> {
        override fun createFromParcel(parcel: Parcel) = Parameter(
                parcel.readString(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Parameter>(size)
    }
}
