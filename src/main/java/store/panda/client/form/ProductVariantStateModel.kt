/*
 * Holds the user's current variant selection: the chosen variant, selected ids and names per key,
 * the ids blocked per key, the chosen warehouse stock and the delivery info id. Its vars and
 * mutable maps let callers change the state in place. writeToParcel writes params, the variant,
 * the three maps, the stock and the delivery id in that order. The CREATOR companion reads them
 * back in the same order and passes them positionally to the constructor.
 */
package store.panda.client.form

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap
import store.panda.client.data.model.ProductVariant
import store.panda.client.data.model.WarehouseStock

data class ProductVariantStateModel(
    val params: ReviewDraft,
    var productVariant: ProductVariant? = null,
    val selectedVariantsIds: MutableMap<String, String> = HashMap(),
    val selectedVariantsNames: MutableMap<String, String> = HashMap(),
    val blockedIds: MutableMap<String, MutableSet<String>> = HashMap(),
    var selectedInventoryGroup: WarehouseStock? = null,
    var selectedDeliveryInfoId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(params, flags)
        parcel.writeParcelable(productVariant, flags)

        // Each flat map is written as its size followed by alternating key and value strings; e.g.
        // {"size": "42"} writes 1, "size", "42".
        parcel.writeInt(selectedVariantsIds.size)
        selectedVariantsIds.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }

        parcel.writeInt(selectedVariantsNames.size)
        selectedVariantsNames.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }

        parcel.writeInt(blockedIds.size)
        // blockedIds adds a per-key set count, so {"color": {"x","y"}} writes 1, "color", 2, "x",
        // "y".
        blockedIds.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeInt(value.size)
            value.forEach { parcel.writeString(it) }
        }

        parcel.writeParcelable(selectedInventoryGroup, flags)

        // Parcel.writeString accepts null, so a missing delivery id is restored as null by
        // readString.
        parcel.writeString(selectedDeliveryInfoId)
    }

    /**
     * Because the companion itself is the creator, other code such as ProductViewModel can call
     * ProductVariantStateModel.createFromParcel directly.
     */
    companion object CREATOR : Parcelable.Creator<ProductVariantStateModel> {
        override fun createFromParcel(parcel: Parcel): ProductVariantStateModel {
            val params = parcel.readParcelable<ReviewDraft>(ProductVariantStateModel::class.java.classLoader)
            val productVariant: ProductVariant? = parcel.readParcelable(ProductVariantStateModel::class.java.classLoader)

            // On restore, mutableMapOf builds LinkedHashMaps instead of the default HashMaps, so
            // entries keep the order in which they were written.
            val selectedVariantsIds = mutableMapOf<String, String>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            }

            val selectedVariantsNames = mutableMapOf<String, String>().apply {
                repeat(parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            }

            val blockedIds = mutableMapOf<String, MutableSet<String>>().apply {
                repeat(parcel.readInt()) {
                    val rootKey = parcel.readString()
                    val rootSize = parcel.readInt()
                    val rootSet = mutableSetOf<String>().apply {
                        repeat(rootSize) {
                            add(parcel.readString())
                        }
                    }
                    put(rootKey, rootSet)
                }
            }

            val selectedInventoryGroup: WarehouseStock? = parcel.readParcelable(ProductVariantStateModel::class.java.classLoader)
            val selectedDeliveryInfoId = parcel.readString()

            // The argument order must follow the constructor's parameter order, because both maps
            // have the same type and would not be caught if they were swapped.
            return ProductVariantStateModel(params, productVariant, selectedVariantsIds, selectedVariantsNames, blockedIds, selectedInventoryGroup, selectedDeliveryInfoId)
        }

        override fun newArray(size: Int): Array<ProductVariantStateModel?> {
            return arrayOfNulls(size)
        }
    }
}
