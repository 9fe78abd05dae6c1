/*
 * Holds a cart's product counts and price totals and lets them travel between Android components
 * through a Parcel. writeToParcel writes the fields in declaration order, putting an int flag of 1
 * or 0 before each nullable field and handing each Price to its own writeToParcel.
 * CartTotalsCreator reads the same sequence back in the same order. Any field that is added,
 * removed or reordered must therefore be changed in both methods together.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class CartTotals(
    // Количество товаров
    val numberOfProducts: Int,
    //  Полное кол-во товаров с учетом количества
    var realNumberOfProducts: Int?,
    // Сумма товаров
    val productsSum: Price,
    // Сумма пожертвования в благотворительный фонд
    val charityDonationSum: Price?,
    //Исходная сумма товаров (сумма если бы не было скидок)
    val originalProductsSum: Price?,
    //   Сумма доставки
    val deliverySum: Price,
    // Исходная сумма доставки без скидки
    val originalDeliverySum: Price?,
    // Сумма комиссии COD
    val CODSum: Price?,
    //   Итоговая сумма корзины
    val totalSum: Price,
    //   Исходная итоговая сумма (сумма если бы не было скидок)
    val originalTotalSum: Price?,
    //   Начальная исходная итоговая сумма
    val startingOriginalTotalSum: Price?,
    // Сумма за баллы
    val pointsProductsSum: Price?,
    // Сумма бонусов по бонусной программе
    val pointsRewardSum: Price,
    // Сумма скидок
    val discountsSum: Price?
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CartTotals> = CartTotalsCreator()
  }

  override fun describeContents(): Int {
    // Zero means no special contents flags are reported.
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(numberOfProducts)
    // The local copy lets Kotlin smart-cast the mutable property to Int for the write below.
    val realNumberOfProducts = realNumberOfProducts
    if (realNumberOfProducts != null) {
      // This is the presence flag: a value of 3 is written as ints 1 then 3, while null is written
      // as a single 0.
      parcel.writeInt(1)
      parcel.writeInt(realNumberOfProducts)
    } else {
      parcel.writeInt(0)
    }
    // Non-null Price fields are written without a flag, and the nested writes get flags 0.
    productsSum.writeToParcel(parcel, 0)
    if (charityDonationSum != null) {
      parcel.writeInt(1)
      charityDonationSum.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    if (originalProductsSum != null) {
      parcel.writeInt(1)
      originalProductsSum.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    deliverySum.writeToParcel(parcel, 0)
    if (originalDeliverySum != null) {
      parcel.writeInt(1)
      originalDeliverySum.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    if (CODSum != null) {
      parcel.writeInt(1)
      CODSum.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    totalSum.writeToParcel(parcel, 0)
    if (originalTotalSum != null) {
      parcel.writeInt(1)
      originalTotalSum.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    if (startingOriginalTotalSum != null) {
      parcel.writeInt(1)
      startingOriginalTotalSum.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    if (pointsProductsSum != null) {
      parcel.writeInt(1)
      pointsProductsSum.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    pointsRewardSum.writeToParcel(parcel, 0)
    if (discountsSum != null) {
      parcel.writeInt(1)
      discountsSum.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  class CartTotalsCreator : Parcelable.Creator<CartTotals> {
    override fun createFromParcel(parcel: Parcel): CartTotals {
      // Kotlin evaluates arguments left to right, so this list must mirror the write order. Each
      // readInt() check consumes a presence flag before its optional value, and one misplaced line
      // shifts every later read.
      return CartTotals(
          parcel.readInt(),
          if (parcel.readInt() != 0) parcel.readInt() else null,
          Price.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
          Price.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
          Price.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
          Price.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null
      )
    }

    override fun newArray(size: Int): Array<CartTotals?> {
      // The array slots start as null and are filled by the caller.
      return arrayOfNulls(size)
    }
  }
}
