/*
 * Push data plus an id that is handed to the preload job. It is Parcelable by hand, and the
 * creator reads the fields back in the order writeToParcel writes them.
 */
package store.panda.client.presentation.delegates.notification

import android.annotation.SuppressLint
import store.panda.client.data.model.PushModel

@SuppressLint("ParcelCreator")
data class PreloadParams(val pushModel: PushModel, val id: String) : android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // The push model is written first and the id after it. createFromParcel relies on this
        // order.
        pushModel.writeToParcel(parcel, 0)
        parcel.writeString(id)
    }

    class PreloadParamsCreator : android.os.Parcelable.Creator<PreloadParams> {
        override fun createFromParcel(source: android.os.Parcel): PreloadParams {
            return PreloadParams(PushModel.CREATOR.createFromParcel(source), source.readString())
        }

        override fun newArray(size: Int): Array<PreloadParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a Parcelable
         * creator.
         */
        @JvmField val CREATOR: android.os.Parcelable.Creator<PreloadParams> = PreloadParamsCreator()
    }

}
