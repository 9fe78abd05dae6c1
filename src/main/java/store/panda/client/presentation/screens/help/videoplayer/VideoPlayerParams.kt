/*
 * Parcelable pair of analytics events for the video player's play and close actions. Writing and
 * reading are delegated to EnumEvent's own parcel code, and createFromParcel must read the events
 * in the order writeToParcel writes them: play first, then close.
 */
package store.panda.client.presentation.screens.help.videoplayer

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import store.panda.client.analytics.params.EnumEvent

/**
 * The companion object is named CREATOR, which is the name Android looks up to recreate a
 * Parcelable.
 */
@SuppressLint("ParcelCreator")
data class VideoPlayerParams(
        val actionPlay: EnumEvent,
        val actionClose: EnumEvent
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        actionPlay.writeToParcel(parcel, 0)
        actionClose.writeToParcel(parcel, 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoPlayerParams> {
        /**
         * Each createFromParcel call moves the parcel forward, so swapping these two calls would
         * swap play and close.
         */
        override fun createFromParcel(parcel: Parcel) =
                VideoPlayerParams(
                        EnumEvent.CREATOR.createFromParcel(parcel) as EnumEvent,
                        EnumEvent.CREATOR.createFromParcel(parcel) as EnumEvent
                )

        override fun newArray(size: Int): Array<out VideoPlayerParams?> {
            return arrayOfNulls(size)
        }
    }

}
