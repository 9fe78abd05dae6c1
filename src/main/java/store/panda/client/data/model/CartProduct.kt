/*
 * A shopping-cart line item with its prices, stock, delivery choice and discounts, which Android
 * can pass between components as a Parcel. writeToParcel writes the fields in a fixed order, and
 * CartProductCreator reads them back in exactly that order, so any field added or moved must
 * change in both places. Each nullable value is preceded by a presence int (1 or 0). Each list is
 * preceded by its count. initSince stays 0 until initializeSinceTime stamps it.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

/**
 * Gson fills singleItemPrice from the JSON key "singleItemprice", whose case differs from the
 * property name.
 */
class CartProduct(val productVariantId: String,
                  val productId: String,
                  val title: String,
                  val paymentType: String,
                  @SerializedName("singleItemprice")
                  val singleItemPrice: Price,
                  val amount: Int,
                  private val availableAmount: Int?,
                  val totalPrice: Price,
                  val parameters: List<ProductParameter>?,
                  val image: String,
                  val promoId: String?,
                  val review: Review?,
                  private var productForPoints: Boolean?,
                  val selected: Boolean,
                  val inventories: List<WarehouseStock>,
                  val currentDeliveryInfoId: String,
                  val warehouseId: String,
                  val discount: Int?,
                  val startingTotalPrice: Price?,
                  val expiredDiscount: ExpiredDiscount?,
                  var initSince: Long = 0) : Identifiable, Parcelable {

    /**
     * A missing stock value from the server reads as zero available.
     */
    fun getAvailableAmount() = availableAmount ?: 0

    /**
     * An absent flag counts as not a points product.
     */
    val isProductForPoints
        get() = productForPoints ?: false

    /**
     * The key joins three values with no separator, for example "42" + "USD" + "card" gives
     * "42USDcard". The same variant priced in another currency or payment type gets a different
     * id.
     */
    override fun getId() = productVariantId + singleItemPrice.currency + paymentType

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CartProduct> = CartProductCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productVariantId)
        parcel.writeString(productId)
        parcel.writeString(title)
        parcel.writeString(paymentType)
        // The price is written inline with no class name and no presence flag, so it must be
        // non-null. The reader uses Price.CREATOR directly to match.
        singleItemPrice.writeToParcel(parcel, 0)
        parcel.writeInt(amount)
        // For example, null writes a single 0, and 7 writes 1 then 7. The reader checks the first
        // int before reading a second one.
        availableAmount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        totalPrice.writeToParcel(parcel, 0)

        // The layout is a flag, then a count, then the elements. writeParcelable records each
        // element's class name, so the reader needs readParcelable with a class loader.
        parameters?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeParcelable(it, flags)
            }
        } ?: parcel.writeInt(0)

        parcel.writeString(image)
        parcel.writeString(promoId)

        review?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        // A nullable Boolean takes two ints: null writes 0, true writes 1,1 and false writes 1,0.
        productForPoints?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeInt(if (selected) 1 else 0)

        // The inventories list is non-null, so only its count is written, with no presence flag.
        parcel.writeInt(inventories.size)
        inventories.forEach {
            parcel.writeParcelable(it, flags)
        }

        parcel.writeString(currentDeliveryInfoId)
        parcel.writeString(warehouseId)

        discount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        startingTotalPrice?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        expiredDiscount?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        // This is written last and must stay the last value read in createFromParcel.
        parcel.writeLong(initSince)
    }

    internal class CartProductCreator : Parcelable.Creator<CartProduct> {
        override fun createFromParcel(parcel: Parcel): CartProduct {
            // Reads must follow writeToParcel's order one for one. A single skipped or extra read
            // shifts every later field.
            val productVariantId = parcel.readString()
            val productId = parcel.readString()
            val title = parcel.readString()
            val paymentType = parcel.readString()
            val singleItemPrice = Price.CREATOR.createFromParcel(parcel)
            val amount = parcel.readInt()
            val availableAmount = if (parcel.readInt() != 0) parcel.readInt() else null
            val totalPrice =  Price.CREATOR.createFromParcel(parcel)

            val parameters = if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                val list = ArrayList<ProductParameter>(size)
                // The post-decrement makes the loop run exactly size times. With size 3 it tests
                // 3, 2 and 1, then stops at 0.
                while (0 != size--) {
                    list.add(parcel.readParcelable<ProductParameter>(CartProduct::class.java.classLoader))
                }
                list
            } else {
                null
            }

            val image = parcel.readString()
            val promoId = parcel.readString()

            val review = if (parcel.readInt() != 0) Review.CREATOR.createFromParcel(parcel) else null

            // This decodes the two-int Boolean written above. The first int says whether a value
            // exists, and the second gives its truth.
            val productForPoint = if (parcel.readInt() != 0) parcel.readInt() != 0 else null

            val selected = parcel.readInt() != 0

            // No flag precedes this list, so the next int is always its count.
            var size = parcel.readInt()
            val inventories = ArrayList<WarehouseStock>(size)
            while (0 != size--) {
                inventories.add(parcel.readParcelable<WarehouseStock>(CartProduct::class.java.classLoader))
            }

            val currentDeliveryInfoId = parcel.readString()
            val warehouseId = parcel.readString()

            val discount = if (parcel.readInt() != 0) parcel.readInt() else null

            val startingTotalPrice = if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null

            val expiredDiscount = if (parcel.readInt() != 0) ExpiredDiscount.CREATOR.createFromParcel(parcel) else null

            val initSince = parcel.readLong()

            // The arguments are positional and must match the constructor order. productForPoint
            // fills productForPoints.
            return CartProduct(productVariantId, productId, title, paymentType, singleItemPrice, amount, availableAmount, totalPrice, parameters, image,
                    promoId, review, productForPoint, selected, inventories, currentDeliveryInfoId, warehouseId, discount, startingTotalPrice,
                    expiredDiscount, initSince)
        }

        override fun newArray(size: Int): Array<CartProduct?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Stores whole epoch seconds. toSeconds truncates, so 5,999 ms becomes 5.
     */
    fun initializeSinceTime(){
        initSince = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    }
}
