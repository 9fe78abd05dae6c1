/*
 * Parcels a shop together with its cart products. It writes the shop inline, then the product
 * count, then each product in order. The creator reads in the same sequence and uses the count to
 * size the list, so an empty list writes 0 and reads back as empty.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

class ShopWithProducts(val shop: Shop,
                       val products: List<CartProduct>) : Parcelable {

    class ShopWithProductsCreator : Parcelable.Creator<ShopWithProducts> {

        override fun createFromParcel(source: Parcel): ShopWithProducts {
            val shop = Shop.CREATOR.createFromParcel(source)
            // List(n) runs the lambda n times in index order, and each call consumes one
            // CartProduct from the parcel; a count of 2 reads two products.
            val products = List(source.readInt()) {
                CartProduct.CREATOR.createFromParcel(source)
            }
            return ShopWithProducts(shop, products)
        }


        override fun newArray(size: Int) = arrayOfNulls<ShopWithProducts?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        shop.writeToParcel(dest, 0)
        dest.writeInt(products.size)
        products.forEach {
            it.writeToParcel(dest, 0)
        }
    }


    companion object {

        @JvmField
        val CREATOR = ShopWithProductsCreator()
    }
}
