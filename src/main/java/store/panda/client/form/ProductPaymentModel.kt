/*
 * Carries a product's payment settings through an Android Parcel: the on/off state, a main type,
 * secondary types, the enabled types and the blocking flag. Fields are written and read in one
 * fixed order.
 */
package store.panda.client.form

import android.os.Parcel
import android.os.Parcelable

data class ProductPaymentModel(val paymentEnabled: Boolean,
                               val mainPaymentType: String,
                               val secondaryPaymentTypes: List<String>,
                               var enabledPaymentTypes: List<String>,
                               val blockDisabledPaymentTypes: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (paymentEnabled) 1 else 0)
        parcel.writeString(mainPaymentType)
        // Each list is written as a count followed by its strings, and createStringArrayList reads
        // it back as an ArrayList.
        parcel.writeStringList(secondaryPaymentTypes)
        parcel.writeStringList(enabledPaymentTypes)
        parcel.writeInt(if (blockDisabledPaymentTypes) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPaymentModel> {

        override fun createFromParcel(parcel: Parcel): ProductPaymentModel {
            // Kotlin evaluates named arguments in the order they are written here. That order
            // matches writeToParcel, so reordering these lines would misread the parcel.
            return ProductPaymentModel(
                paymentEnabled = parcel.readInt() != 0,
                mainPaymentType = parcel.readString(),
                secondaryPaymentTypes = parcel.createStringArrayList(),
                enabledPaymentTypes = parcel.createStringArrayList(),
                blockDisabledPaymentTypes = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductPaymentModel?> {
            return arrayOfNulls(size)
        }
    }
}
