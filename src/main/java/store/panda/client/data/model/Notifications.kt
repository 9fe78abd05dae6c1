/*
 * Carries three marketing opt-in flags and parcels each one as an int, 1 for true and 0 for false.
 * writeToParcel and NotificationsCreator must both use the same order: email, SMS, push. CREATOR
 * is a @JvmField so that it appears as a static field to Java callers.
 */
package store.panda.client.data.model

import android.os.Parcel
import android.os.Parcelable

data class Notifications(val isMarketingEmailsEnabled: Boolean,
                         val isMarketingSMSEnabled: Boolean,
                         val isMarketingPushEnabled: Boolean
) : Parcelable {

    class NotificationsCreator : Parcelable.Creator<Notifications> {

        override fun createFromParcel(source: Parcel): Notifications {
            // Any nonzero int reads as true, and the reads follow the write order, so reordering
            // either side would swap the flags.
            return Notifications(
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Notifications?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isMarketingEmailsEnabled) 1 else 0)
        dest.writeInt(if (isMarketingSMSEnabled) 1 else 0)
        dest.writeInt(if (isMarketingPushEnabled) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = NotificationsCreator()
    }
}
