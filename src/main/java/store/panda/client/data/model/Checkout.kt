/*
 * Holds checkout state and carries it through a Parcel: shops with products, an optional charity,
 * totals, address, points, payment cards and a native-pay flag. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, with 1/0 presence flags before nullable
 * nested objects. addAndroidPay and addSamsungPay put a wallet card at the front of the list and
 * set the native-pay flag.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Checkout(
        val shops: List<ShopWithProducts>,
        val charity: CharityOrganizations?,
        val cartTotals: CartTotals,
        val timestamp: Long,
        var address: Address?,
        @SerializedName("isEnoughtPoints") val isEnoughPoints: Boolean,
        val userPoints: Int,
        private var creditCards: MutableList<CreditCard>?,
        val minimumAmount: Price,
        var isNativePayAvaliable: Boolean
) : Parcelable {

    /**
     * Returns the stored list, or a new empty ArrayList when creditCards is null. That empty list
     * is not saved into the field, so callers that add to it must assign it back.
     */
    fun getCreditCards(): MutableList<CreditCard> {
        return creditCards ?: ArrayList()
    }

    fun addAndroidPay(cardName: String) {
        val creditCard = CreditCard()
        creditCard.changeToAndroidPay(cardName)
        val cards = getCreditCards()
        // Inserting at index 0 puts the native-pay card ahead of any saved cards. Assigning the
        // list back on the next line keeps the card even when creditCards started as null.
        cards.add(0, creditCard)
        creditCards = cards
        isNativePayAvaliable = true
    }

    fun addSamsungPay() {
        val creditCard = CreditCard()
        creditCard.changeToSamsungPay()
        val cards = getCreditCards()
        cards.add(0, creditCard)
        creditCards = cards
        isNativePayAvaliable = true
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the order createFromParcel reads them. Shops, charity, totals and price
     * serialize themselves inline, while address and cards go through writeParcelable, which also
     * records their class name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(shops.size)
        for (shop in shops) {
            shop.writeToParcel(dest, 0)
        }
        if (charity != null) {
            dest.writeInt(1)
            charity.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        cartTotals.writeToParcel(dest, 0)
        dest.writeLong(timestamp)
        dest.writeParcelable(address, flags)

        dest.writeInt(if (isEnoughPoints) 1 else 0)

        dest.writeInt(userPoints)

        // Cards are written as a presence flag, a count, then each card. Two cards give 1, 2,
        // card, card, and a null list gives a single 0.
        if (creditCards != null) {
            dest.writeInt(1)
            dest.writeInt(creditCards!!.size)
            for (crCard in creditCards!!) {
                dest.writeParcelable(crCard, flags)
            }
        } else {
            dest.writeInt(0)
        }

        minimumAmount.writeToParcel(dest, 0)

        dest.writeInt(if (isNativePayAvaliable) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Checkout> = object : Parcelable.Creator<Checkout> {
            override fun createFromParcel(source: Parcel): Checkout {
                val count = source.readInt()
                val shops = ArrayList<ShopWithProducts>(count)
                for (i in 0 until count) {
                    shops.add(ShopWithProducts.CREATOR.createFromParcel(source))
                }
                val charity = if (source.readInt() != 0) CharityOrganizations.CREATOR.createFromParcel(source) else null
                val cartTotals = CartTotals.CREATOR.createFromParcel(source)
                // Constructor arguments are evaluated left to right, which keeps these reads in
                // the same order as the writes.
                return Checkout(
                        shops,
                        charity,
                        cartTotals,
                        source.readLong(),
                        source.readParcelable<Address>(Checkout::class.java.classLoader),
                        source.readInt() != 0,
                        source.readInt(),
                        if (source.readInt() != 0) {
                            val cardsCount = source.readInt()
                            val list = ArrayList<CreditCard>(cardsCount)
                            for (i in 0 until cardsCount) {
                                list.add(source.readParcelable<CreditCard>(Checkout::class.java.classLoader))
                            }
                            list
                        } else {
                            null
                        },
                        Price.CREATOR.createFromParcel(source),
                        source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Checkout?> {
                return arrayOfNulls(size)
            }
        }
    }

}
