/*
 * Carries a user's badge title, subtitle, optional avatar, points and optional names across
 * Android parcels. writeToParcel writes five strings and one int in a fixed order, and
 * UserBadgeCreator reads them back in that same order.
 */
package store.panda.client.data.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class UserBadge(val title: String,
                val subtitle: String,
                val avatar: String?,
                val userPoints: Int,
                val userLastName: String?,
                val userName: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(subtitle)
            writeString(avatar)
            // userPoints sits in the fourth slot, between avatar and userLastName, and reading it
            // anywhere else would misalign every later field.
            writeInt(userPoints)
            writeString(userLastName)
            writeString(userName)
        }
    }

    companion object {
        @JvmField
        val CREATOR = UserBadgeCreator()
    }

    class UserBadgeCreator : Parcelable.Creator<UserBadge> {
        override fun createFromParcel(parcel: Parcel): UserBadge {
            return parcel.run {
                // Named arguments are evaluated top to bottom, so the order of this list is the
                // read order.
                UserBadge(
                        title = readString(),
                        subtitle = readString(),
                        avatar = readString(),
                        userPoints = readInt(),
                        userLastName = readString(),
                        userName = readString()
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<UserBadge?>(size)
    }
}
