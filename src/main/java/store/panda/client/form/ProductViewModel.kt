/*
 * Top-level state for the product screen: the selected warehouse stock, its id, the screen model
 * and the variant state, each of them optional. The two nested models are written inline behind an
 * int presence flag, and they are rebuilt through their creators only when that flag is nonzero.
 */
package store.panda.client.form

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.data.model.WarehouseStock

data class ProductViewModel(
    var inventory: WarehouseStock? = null,
    var inventoryId: String? = "",
    var screenModel: ProductScreenModel? = null,
    var productVariantStateModel: ProductVariantStateModel? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(inventory, flags)
        // inventoryId is nullable, and Parcel.writeString and readString carry a null through
        // unchanged.
        parcel.writeString(inventoryId)

        // A leading 1 marks a present nested model, 0 a missing one
        if (screenModel != null) {
            parcel.writeInt(1)
            screenModel?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        if (productVariantStateModel != null) {
            parcel.writeInt(1)
            productVariantStateModel?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductViewModel> {
        override fun createFromParcel(parcel: Parcel): ProductViewModel {
            // The constructor arguments are evaluated in order, so each readInt flag is consumed
            // just before the model it guards. This matches the order in which writeToParcel wrote
            // them.
            return ProductViewModel(
                parcel.readParcelable(ProductViewModel::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() != 0) ProductScreenModel.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) ProductVariantStateModel.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProductViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
