/*
 * A Parcelable data class that carries the product screen's data: the product, a two-level map of
 * string sets, an optional default variant, and the payment and reviews models. writeToParcel
 * writes these fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order. The nested map is flattened into count-prefixed sequences. The payment and reviews models
 * are written inline through their own writeToParcel, so the reader has to call their creators at
 * the matching points.
 */
package store.panda.client.form

import android.os.Parcel
import android.os.Parcelable
import store.panda.client.data.model.Product
import store.panda.client.data.model.ProductVariant

data class ProductScreenModel(
    val product: Product,
    val dataForComputatuion: Map<String, Map<String, MutableSet<String>>>,
    val defaultProductVariant: ProductVariant?,
    val paymentModel: ProductPaymentModel,
    val reviewsModel: ProductReviewsModel
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(product, flags)
        // The outer count comes first, then each root key, its inner map size, and each inner key
        // with its set size and strings; e.g. {"color": {"red": {"a","b"}}} writes 1, "color", 1,
        // "red", 2, "a", "b".
        parcel.writeInt(dataForComputatuion.size)
        dataForComputatuion.forEach { (rootKey, rootValue) ->
            parcel.writeString(rootKey)
            parcel.writeInt(rootValue.size)
            rootValue.forEach { (key, values) ->
                parcel.writeString(key)
                parcel.writeInt(values.size)
                values.forEach { parcel.writeString(it) }
            }
        }
        parcel.writeParcelable(defaultProductVariant, flags)
        // This is written inline with no presence marker and flag 0, so createFromParcel must run
        // ProductPaymentModel.CREATOR at exactly this position, after the default variant.
        paymentModel.writeToParcel(parcel, 0)
        reviewsModel.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductScreenModel> {
            override fun createFromParcel(parcel: Parcel): ProductScreenModel {
                return ProductScreenModel(
                    parcel.readParcelable(ProductScreenModel::class.java.classLoader),
                    mutableMapOf<String, MutableMap<String, MutableSet<String>>>().apply {
                        // Each count read here drives a repeat loop that mirrors the writer, so
                        // any change to the write order or layout must be matched step by step in
                        // this block.
                        val size = parcel.readInt()
                        repeat(size) {
                            val rootKey = parcel.readString()
                            val rootSize = parcel.readInt()
                            val rootMap = mutableMapOf<String, MutableSet<String>>().apply {
                                repeat(rootSize) {
                                    val mapKey = parcel.readString()
                                    val setSize = parcel.readInt()
                                    val set = mutableSetOf<String>().apply {
                                        repeat(setSize) {
                                            // The strings come from a set, so adding them to a new
                                            // set loses no entries.
                                            add(parcel.readString())
                                        }
                                    }
                                    put(mapKey, set)
                                }
                            }
                            put(rootKey, rootMap)
                        }
                    },
                    parcel.readParcelable(ProductScreenModel::class.java.classLoader),
                    ProductPaymentModel.CREATOR.createFromParcel(parcel),
                    ProductReviewsModel.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ProductScreenModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
