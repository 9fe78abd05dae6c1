/*
 * Describes a shop with rating, review count, favourite and verified flags, optional categories
 * and optional legal data, parceled field by field. Gson maps the JSON names favourite and
 * isVerified onto isFavourite and isShopVerified. ShopCreator must read in exactly the order
 * writeToParcel writes, including its presence flags.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Shop(
    @JvmField val id: String,
    val title: String,
    val rating: Float,
    val icon: String,
    val image: String?,
    private val categories: List<Category>?,
    @SerializedName("favourite") var isFavourite: Boolean,
    val shareLink: String?,
    val numberOfReviews: Int,
    @SerializedName("isVerified") val isShopVerified: Boolean,
    val legal: Legal?) : Identifiable, Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Shop> = ShopCreator()
    }

    /**
     * Null categories read as an empty list, so callers never get null.
     */
    fun getCategories(): List<Category> = categories ?: emptyList()

    override fun getId() = id

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeFloat(rating)
        writeString(icon)
        writeString(image)
        // categories is written as a presence flag, then the count, then each Category via
        // writeParcelable; the reader mirrors this, so null and empty lists stay distinct.
        if (categories != null) {
            writeInt(1)
            writeInt(categories.size)
            for (category in categories) {
                writeParcelable(category, flags)
            }
        } else {
            writeInt(0)
        }
        // Booleans are written as 1 or 0 ints, and any non-zero value read back counts as true.
        writeInt(if (isFavourite) 1 else 0)
        writeString(shareLink)
        writeInt(numberOfReviews)
        writeInt(if (isShopVerified) 1 else 0)
        // legal is flagged like categories, then Legal writes itself into the same parcel.
        if (legal != null) {
            writeInt(1)
            legal.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    class ShopCreator : Parcelable.Creator<Shop> {
        override fun createFromParcel(source: Parcel): Shop = Shop(
            source.run {
                val id = readString()
                id
            },
            source.run {
                val title = readString()
                title
            },
            source.run {
                val rating = readFloat()
                rating
            },
            source.run {
                val icon = readString()
                icon
            },
            source.run {
                val image = readString()
                image
            },
            source.run {
                val categories = if (readInt() != 0) {
                    val categoryCount = readInt()
                    val buffer = ArrayList<Category>(categoryCount)
                    // 0..categoryCount - 1 runs categoryCount times; with a count of 0 the range
                    // is empty and the list stays empty.
                    for (i in 0..categoryCount - 1) {
                        // Shop's class loader is passed so the parcel can resolve the Category
                        // class when unmarshalling.
                        val category = readParcelable<Category>(Shop::class.java.classLoader)
                        buffer.add(category)
                    }
                    buffer
                } else {
                    val categories = null
                    categories
                }
                categories
            },
            source.run {
                val isFavourite = readInt() != 0
                isFavourite
            },
            source.run {
                val shareLink = readString()
                shareLink
            },
            source.run {
                val numberOfReviews = readInt()
                numberOfReviews
            },
            source.run {
                val isShopVerified = readInt() != 0
                isShopVerified
            },
            source.run {
                val legal = if (readInt() != 0) {
                    Legal.CREATOR.createFromParcel(source)
                } else {
                    null
                }
                legal
            }
        )

        override fun newArray(size: Int): Array<out Shop?> = arrayOfNulls(size)

    }
}
